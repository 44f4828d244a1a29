/*
 * Sealed base for the identity form's RecyclerView holders.
 */
package rest.com.rest.supermatch.identity.fields

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class KycViewHolder(view: View) : RecyclerView.ViewHolder(view)
