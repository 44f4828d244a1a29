/*
 * Holds a pagination row whose only behaviour is showLoading, which makes the progress bar
 * visible; nothing here hides it again.
 */
package rest.com.rest.inbox.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.databinding.ViewPaginationItemBinding

class PaginationViewHolder(
        private val binding: ViewPaginationItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    companion object
}
