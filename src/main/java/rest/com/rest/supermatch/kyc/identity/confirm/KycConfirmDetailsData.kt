/*
 * Parcelable value holding the string resource and formatted address shown in the confirmation
 * sheet, with a shared empty instance that marks missing data.
 */
package rest.com.rest.supermatch.kyc.identity.confirm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * Contains the display data for state in [KycConfirmDetailsBottomSheet]
 */
data class KycConfirmDetailsData(
    @StringRes val confirmationResId: Int,
    val formattedAddress: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(confirmationResId)
        dest.writeString(formattedAddress)
    }

    companion object {
        private val EMPTY = KycConfirmDetailsData(0, "")
        @JvmField
        val CREATOR = object : Parcelable.Creator<KycConfirmDetailsData> {
            // Fields must be read in the order writeToParcel writes them, int first; the !! throws
            // if the string comes back null.
            override fun createFromParcel(inp: Parcel) =
                KycConfirmDetailsData(inp.readInt(), inp.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<KycConfirmDetailsData>(size)
        }

        /**
         * Equality is structural, so any instance with the same two values counts as empty in the
         * presenter's check.
         */
        val empty get() = EMPTY
    }
}
