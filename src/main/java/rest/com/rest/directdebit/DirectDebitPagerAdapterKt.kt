package rest.com.rest.directdebit

import rest.com.rest.R

/**
 * Indexed by pager position. The order must match getItem and DirectDebitHomeTab.
 */
internal val TAB_TITLES = arrayOf(
    // 0 -> Direct debit tab; 1 -> BPay tab
    R.string.direct_debit, R.string.bpay
)
