/*
 * Pairs a content source URL with a fallback JSON string.
 */
package au.com.pelrilix.konductor.model

class CMSSource(
    val urlString: String,
    val fallbackJSON: String
)
