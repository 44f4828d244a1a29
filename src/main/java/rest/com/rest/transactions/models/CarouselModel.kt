/*
 * Pairs header and body text with a view-more link that defaults to empty but may be null.
 */
package rest.com.rest.transactions.models

data class CarouselModel(
    val header: String,
    val body: String,
    val viewMoreLink: String? = "")
