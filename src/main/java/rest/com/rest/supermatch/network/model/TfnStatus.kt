/*
 * Lists the TFN status values, with UNDEFINED used as the fallback for names that match no other
 * constant.
 */
package rest.com.rest.supermatch.network.model

enum class TfnStatus {
    TFN_NOT_REQUIRED,
    TFN_REQUIRED_NOT_HELD,
    TFN_INVALID,
    TFN_INELIGIBLE,
    INCORRECT_PRODUCT,
    UNDEFINED
}
