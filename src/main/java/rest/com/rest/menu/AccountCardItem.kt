package rest.com.rest.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import rest.com.rest.databinding.ItemMenuAccountBinding

data class AccountCardItem(
    val listener: SupportListener,
    val memberName: String,
    val memberNumber: String,
    val isPensioner: Boolean
) : MenuItem() {

    /**
     * Must stay distinct from other MenuItem types. The adapter finds a factory by viewType and
     * casts on bind.
     */
    override val viewType: Int = 1

    override fun createViewHolder(parent: ViewGroup): MenuAccountViewHolder {
        val binding = ItemMenuAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuAccountViewHolder(binding)
    }
}
