/*
 * Two address kinds; isPostal is true only for POSTAL.
 */
package rest.com.rest.account

enum class AddressType {
    POSTAL,
    RESIDENTIAL;

    fun isPostal(): Boolean = this == POSTAL
}
