/*
 * Bundles a learn item's type, target URL and tracking value into one value object.
 */
package rest.com.rest.learn

data class LearnItemClickEvent (
    val type: LearnAdapter.LearnType,
    val url: String,
    val trackingValue: String
)
