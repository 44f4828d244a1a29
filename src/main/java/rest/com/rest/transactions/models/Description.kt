/*
 * Holds a long and a short description that Jackson maps to JSON through the key constants and
 * that can be written to and read from a Parcel. Both fields have defaults, so EMPTY is the
 * instance built from those defaults.
 */
package rest.com.rest.transactions.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class Description(
  @JsonProperty(JSON_LONG_DESC)
  var longDescription: String = "",
  @JsonProperty(JSON_SHORT_DESC)
  var shortDescription: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(longDescription)
        parcel.writeString(shortDescription)
    }

    companion object {
        /** Recreates the object from a Parcel; required by Parcelable. */
        @JvmField
        val CREATOR: Parcelable.Creator<Description> = object : Parcelable.Creator<Description> {
            override fun createFromParcel(parcel: Parcel): Description {
                // Fields are read in the order writeToParcel wrote them, long before short, and a
                // null string read here throws.
                return Description(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Description?> {
                return arrayOfNulls(size)
            }
        }
        const val JSON_LONG_DESC = "longDescription"
        const val JSON_SHORT_DESC = "shortDescription"

        val EMPTY = Description()
    }
}
