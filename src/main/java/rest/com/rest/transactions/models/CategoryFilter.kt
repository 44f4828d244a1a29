/*
 * A titled filter over transaction type codes that can be written to a Parcel and that offers a
 * shorter display title. writeToParcel writes the title and then the code list, and CREATOR reads
 * them back in that same order, so the two must change together.
 */
package rest.com.rest.transactions.models

import android.os.Parcel
import android.os.Parcelable

data class CategoryFilter(
  val title: String,
  val transactionTypeCodes: List<String>
) : TransactionFilter() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(transactionTypeCodes)
    }

    val formatedTitle: String
        get() {
            // "Tax" is checked before "Fees", so a title containing both yields TAX_TITLE, and
            // both matches are case-sensitive.
            if (title.contains("Tax")) {
                return TAX_TITLE
            } else if (title.contains("Fees")) {
                return FEE_TITLE
            }
            return title
        }

    companion object {
        const val TAX_TITLE = "Govt. tax"
        const val FEE_TITLE = "Administration fee"
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryFilter> = object : Parcelable.Creator<CategoryFilter> {
            override fun createFromParcel(parcel: Parcel): CategoryFilter {
                return CategoryFilter(parcel.readString()!!, parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<CategoryFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
