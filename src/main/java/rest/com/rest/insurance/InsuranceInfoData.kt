/*
 * Carries the three resource ids for an insurance info sheet as a Parcelable, so they can travel
 * in a navigation argument bundle. writeToParcel writes the icon, title and message ints in that
 * order. CREATOR reads them back in the same order, and changing one order without the other swaps
 * fields.
 */
package rest.com.rest.insurance

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class InsuranceInfoData(@DrawableRes val iconRes : Int,
                             @StringRes val titleRes : Int,
                             @StringRes val messageRes: Int) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(iconRes)
            writeInt(titleRes)
            writeInt(messageRes)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InsuranceInfoData> {
        override fun createFromParcel(parcel: Parcel): InsuranceInfoData {
            return parcel.run { InsuranceInfoData(readInt(), readInt(), readInt()) }
        }

        override fun newArray(size: Int): Array<InsuranceInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
