/*
 * Sealed Parcelable root for filter types, so filters can be parceled.
 */
package rest.com.rest.transactions.models

import android.os.Parcelable

sealed class TransactionFilter : Parcelable
