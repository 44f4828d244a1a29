/*
 * Holds a title's code, description and applicableGender for JSON reading and as a Parcelable.
 * Parcel order is code, description, applicableGender, and writeToParcel and the Parcel
 * constructor must keep that order in step, or the values land in the wrong fields.
 */
package rest.com.rest.network.model.member

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class UserTitle(
    @JsonProperty("code")
    var code: String = "",
    @JsonProperty("description")
    var description: String = "",
    @JsonProperty("applicableGender")
    var applicableGender: String = ""
) : Parcelable {

    /**
     * Three reads match the three writes; a null string read back becomes the text "null".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.code)
        parcel.writeString(this.description)
        parcel.writeString(this.applicableGender)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTitle> {
        override fun createFromParcel(parcel: Parcel): UserTitle {
            return UserTitle(parcel)
        }

        override fun newArray(size: Int): Array<UserTitle?> {
            return arrayOfNulls(size)
        }
    }
}
