/*
 * Parcelable transaction group read from JSON "code" and "description" fields, with empty defaults
 * when those fields are absent.
 */
package rest.com.rest.transactions.models

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionGroup(
        @JsonProperty("code")
        var code: String = "",
        @JsonProperty("description")
        var description: Description = Description.EMPTY
) : Parcelable
