/*
 * A RelativeLayout showing a period label, a balance and a GraphBarView whose height grows to
 * match the balance. HistoricalBalanceDetailPresenter supplies the text and fill fraction.
 */
package rest.com.rest.balance.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import rest.com.rest.R
import rest.com.rest.balance.model.HistoricalDataEntry
import rest.com.rest.databinding.LayoutHistoricalBalanceDetailViewBinding

class HistoricalBalanceDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), HistoricalBalanceDetailPresenter.PresenterView {

    private val presenter = HistoricalBalanceDetailPresenter()
    private val binding: LayoutHistoricalBalanceDetailViewBinding

    init {
        binding = LayoutHistoricalBalanceDetailViewBinding.inflate(LayoutInflater.from(context), this)
        presenter.bindView(this)
    }

    fun setData(entry: HistoricalDataEntry) {
        // The presenter and the bar both get the entry before any label or height is read from
        // them.
        presenter.setEntry(entry)
        binding.graphView.setEntry(entry)
        binding.yearTextView.text = presenter.getPeriodLabel()
        binding.balanceTextView.text = presenter.formatBalance()
        // The target height is the max-height dimension scaled by the fill fraction. If the max
        // resolves to 200 px and the fraction is 0.5, that gives 100 px. A result below the
        // min-height dimension is raised to it.
        val maxHeight = resources.getDimensionPixelOffset(R.dimen.graph_bar_max_height) * presenter.getFillFraction()
        val height = if (maxHeight < resources.getDimensionPixelOffset(R.dimen.graph_bar_min_height)) {
            resources.getDimensionPixelOffset(R.dimen.graph_bar_min_height).toFloat()
        } else {
            maxHeight
        }

        // The animation starts from the bar's current measured height, so repeated calls resize
        // the bar from where it is.
        val heightAnimator = ValueAnimator.ofInt(binding.graphView.measuredHeight, height.toInt())
        heightAnimator.duration = 1000L
        heightAnimator.addUpdateListener {
            val newHeight = heightAnimator.animatedValue as Int
            // Each frame reassigns layoutParams, which applies the new height. Changing lp.height
            // alone would not be applied.
            val lp = binding.graphView.layoutParams
            lp.height = newHeight
            binding.graphView.layoutParams = lp
        }
        heightAnimator.start()
    }

}
