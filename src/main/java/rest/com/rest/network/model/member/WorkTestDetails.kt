/*
 * Holds a member's current financial year status, read from JSON under the
 * currentFinancialYearStatus key, and lets it travel in a Parcel by writing and reading that
 * single nullable string.
 */
package rest.com.rest.network.model.member

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

@SuppressLint("ParcelCreator")
data class WorkTestDetails(
    @JsonProperty("currentFinancialYearStatus")
    val currentFinancialYearStatus: String? = null

) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them, which here is just the one string.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentFinancialYearStatus)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WorkTestDetails> {

        override fun createFromParcel(parcel: Parcel): WorkTestDetails = WorkTestDetails(parcel)

        override fun newArray(size: Int): Array<WorkTestDetails?> = arrayOfNulls(size)
    }
}
