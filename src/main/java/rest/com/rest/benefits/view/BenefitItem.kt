/*
 * Sealed base for list rows that report a view type and build their own holder.
 */
package rest.com.rest.benefits.view

import android.view.ViewGroup

sealed class BenefitItem {

    abstract val viewType: Int

    abstract fun createViewHolder(parent: ViewGroup): BenefitViewHolder
}
