/*
 * Binds a gender radio group to a GenderOptions item. It restores a stored choice when the id is
 * nonzero and reports each new selection by the checked button's id.
 */
package rest.com.rest.supermatch.identity.fields

import android.view.View
import android.widget.RadioGroup
import rest.com.rest.R

class GenderRadioViewHolder(view: View) : KycViewHolder(view) {

    private val radioGroup: RadioGroup by lazy {
        view.findViewById(R.id.genderRadioGroup)
    }

    fun bind(item: GenderOptions) {
        with(radioGroup) {
            if (item.getCheckedRadioId() != 0) check(item.getCheckedRadioId())
            setOnCheckedChangeListener { _, checkedId -> item.selectGenderById(checkedId) }
        }
    }
}
