/*
 * Holds an inflated divider row, which binds nothing and so has no bind method.
 */
package rest.com.rest.supermatch.kyc.identity.details

import android.view.View

class DividerViewHolder(itemView: View) : BaseViewHolder(itemView)
