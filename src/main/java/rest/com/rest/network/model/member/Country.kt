/*
 * Holds a country's code and description for JSON reading and for passing between Android
 * components as a Parcelable. Parcel order is code then description, in both writeToParcel and the
 * Parcel constructor. Sorting uses the description only.
 */
package rest.com.rest.network.model.member

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class Country(
    @JsonProperty("code")
    var code: String = "",
    @JsonProperty("description")
    var description: String = ""
) : Parcelable, Comparable<Country> {

    /**
     * Reads in the order writeToParcel writes; a null string read back becomes the text "null",
     * not an empty string.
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

    /**
     * Code plays no part: "Australia" sorts before "Brazil", and two countries with the same
     * description compare as 0 even when their codes differ.
     */
    override fun compareTo(other: Country): Int {
        return this.description.compareTo(other.description)
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
