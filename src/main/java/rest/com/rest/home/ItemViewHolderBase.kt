/*
 * Empty sealed base for the holders built by HomeListItem subclasses in this package.
 */
package rest.com.rest.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class ItemViewHolderBase(containerView: View) : RecyclerView.ViewHolder(containerView) {

}
