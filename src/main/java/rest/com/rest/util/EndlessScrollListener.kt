/*
 * Asks a subclass for the next page when a RecyclerView scrolls to its last item, unless the
 * subclass reports that it is loading or on its last page.
 */
package rest.com.rest.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener (val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

        // For example, 10 visible items starting at position 90 of 100 trigger a load. The >= 0
        // test skips NO_POSITION (-1) on an empty list.
        if (!isLastPage() && !isLoading() && (visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
}
