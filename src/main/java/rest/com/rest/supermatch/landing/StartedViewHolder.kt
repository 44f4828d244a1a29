/*
 * Holder for the started row; it has no fields and nothing to bind.
 */
package rest.com.rest.supermatch.landing

import android.view.View

class StartedViewHolder(itemView: View) : LandingViewHolder(itemView)
