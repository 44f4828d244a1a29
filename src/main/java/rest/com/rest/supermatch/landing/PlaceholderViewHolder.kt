/*
 * Row holder that keeps its view and binds no data.
 */
package rest.com.rest.supermatch.landing

import android.view.View

class PlaceholderViewHolder(itemView: View) : LandingViewHolder(itemView)
