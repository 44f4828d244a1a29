/*
 * Holder for the static no-benefits row; it has no bind method.
 */
package rest.com.rest.benefits.view

import rest.com.rest.databinding.ItemBenefitsNoBenefitsBinding

class NoBenefitsViewHolder(itemView: ItemBenefitsNoBenefitsBinding) : BenefitViewHolder(itemView.root)
