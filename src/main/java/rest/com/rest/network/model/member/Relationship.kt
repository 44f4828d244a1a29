/*
 * Holds a relationship's code and description for JSON reading and for passing between Android
 * components as a Parcelable. Parcel order is code then description, and the Parcel constructor
 * must read in that same order.
 */
package rest.com.rest.network.model.member

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class Relationship(
    @JsonProperty("code")
    var code: String = "",
    @JsonProperty("description")
    var description: String = ""
) : Parcelable {

    /**
     * Reads back in the order writeToParcel writes; a null string read back becomes the text
     * "null", not an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(this.code)
        parcel.writeString(this.description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Relationship> {
        override fun createFromParcel(parcel: Parcel): Relationship {
            return Relationship(parcel)
        }

        override fun newArray(size: Int): Array<Relationship?> {
            return arrayOfNulls(size)
        }
    }
}
