/*
 * Holds disclaimer HTML as an account list item drawn with the disclaimer item layout; equality,
 * hashing and the text form all depend only on that HTML.
 */
package rest.com.rest.account

import rest.com.rest.R

class AccountDisclaimer(disclaimerHtmlString: String) : AccountItem() {
    val disclaimerHtml = disclaimerHtmlString
    override val layoutId: Int
        get() = R.layout.item_account_disclaimer

     /**
      * Two disclaimers with identical HTML compare equal, consistent with hashCode.
      */
     override fun equals(other: Any?): Boolean {
         if (this === other) return true
         return when (other) {
             is AccountDisclaimer -> disclaimerHtml == other.disclaimerHtml
             else -> false
         }
     }

    override fun hashCode(): Int {
        return disclaimerHtml.hashCode()
    }

    override fun toString(): String {
        return "Disclaimer(disclaimerHtmlString=$disclaimerHtml)"
    }

    companion object
}
