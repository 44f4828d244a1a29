/*
 * A vertical LinearLayout that inflates its layout into itself and fills the text and image fields
 * from an ExtendedPresenter for one balance entry.
 */
package rest.com.rest.balance.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import rest.com.rest.R
import rest.com.rest.balance.model.HistoricalDataEntry
import rest.com.rest.databinding.LayoutExtendedViewBinding

class ExtendedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), ExtendedPresenter.PresenterView {

    private val presenter = ExtendedPresenter()
    private val binding: LayoutExtendedViewBinding

    init {
        orientation = VERTICAL
        binding = LayoutExtendedViewBinding.inflate(LayoutInflater.from(context), this)
        presenter.bindView(this)
    }

    fun setData(entry: HistoricalDataEntry) {
        // The entry is stored first because each presenter getter below reads it. Calling them
        // before this would format HistoricalDataEntry.INVALID.
        presenter.setEntry(entry)
        binding.currentBalanceTextView.text = presenter.formatDifference()
        binding.previousBalanceTextView.text = presenter.formatOpeningBalance()
        binding.currentCylinderImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, presenter.getBalanceColor(), null))
        // The year label is the format argument of the total_since string resource.
        binding.currentDescriptionTextView.text = resources.getString(R.string.total_since, presenter.getYearLabel())
    }

}
