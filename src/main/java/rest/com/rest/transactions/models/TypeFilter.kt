/*
 * Holds a transaction page plus its selected and available categories, derives a label and title
 * list from them, and carries them through an Android Parcel. writeToParcel writes the page name,
 * then the selected count and entries, then the page-category count and entries.
 * CREATOR.createFromParcel reads them back in that exact order.
 */
package rest.com.rest.transactions.models

import android.os.Parcel
import android.os.Parcelable

import rest.com.rest.model.TransactionPage

data class TypeFilter(val transactionPage: TransactionPage,
                      val selectedCategories: List<CategoryFilter>,
                      private val pageCategories: List<CategoryFilter>)
    : TransactionFilter() {

    companion object {
        /**
         * No page categories, so the default filter reports isEnabled false and isSelected false.
         */
        fun default() = TypeFilter(TransactionPage.ALL, ArrayList(), emptyList())

        @JvmField
        val CREATOR: Parcelable.Creator<TypeFilter> =
                object : Parcelable.Creator<TypeFilter> {

                    override fun createFromParcel(parcel: Parcel): TypeFilter {
                        // Enum valueOf throws IllegalArgumentException if the stored name matches
                        // no TransactionPage.
                        val page = TransactionPage.valueOf(parcel.readString())

                        val selectedCategoriesCount = parcel.readInt()
                        val selectedCategories = ArrayList<CategoryFilter>(selectedCategoriesCount)
                        // A count of 0 gives the empty range 0..-1, so no entries are read.
                        for (i in 0..selectedCategoriesCount - 1) {
                            selectedCategories.add(CategoryFilter.CREATOR.createFromParcel(parcel))
                        }

                        // Read only after all selected entries, matching the order in
                        // writeToParcel.
                        val pageCategoriesCount = parcel.readInt()
                        val pageCategories = ArrayList<CategoryFilter>(pageCategoriesCount)
                        for (i in 0..pageCategoriesCount - 1) {
                            pageCategories.add(CategoryFilter.CREATOR.createFromParcel(parcel))
                        }

                        return TypeFilter(page, selectedCategories, pageCategories)
                    }

                    override fun newArray(size: Int): Array<TypeFilter?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    fun isEnabled(): Boolean {
        return !pageCategories.isEmpty()
    }

    fun isSelected(): Boolean {
        return !selectedCategories.isEmpty()
    }

    fun getLabel(): String {
        return when {
            selectedCategories.isEmpty() -> transactionPage.filter
            // Checked before the size comparison, so a page with one category selected shows its
            // title, not "All types selected".
            selectedCategories.size == 1 -> selectedCategories[0].formatedTitle
            selectedCategories.size == pageCategories.size -> "All types selected"
            else -> "(" + selectedCategories.size.toString() + ") Types selected"
        }
    }

    /**
     * Collects formatedTitle of each selected category, in selection order.
     */
    fun getSelectedTypeCodes(): List<String> {
        val codes = ArrayList<String>(selectedCategories.size)
        selectedCategories.forEach { ct ->
            codes.add(ct.formatedTitle)
        }
        return codes
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionPage.name)

        out.writeInt(selectedCategories.size)
        for (item in selectedCategories) {
            item.writeToParcel(out, flags)
        }

        out.writeInt(pageCategories.size)
        for (item in pageCategories) {
            item.writeToParcel(out, flags)
        }
    }
}
