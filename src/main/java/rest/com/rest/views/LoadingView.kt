/*
 * Full loading screen inflated through a view binding, with a toolbar (title, cross and back
 * icons), a Lottie animation and a try-again area. Only one of the animation and the try-again
 * area is shown at a time, and the whole view hides itself once both are gone. Clicks on the
 * toolbar icons and on the try-again text are passed to a LoadingListener.
 */
package rest.com.rest.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import rest.com.rest.databinding.LayoutLoadingInvestmentTypesBinding

/**
 * A loading screen for loading data
 */
class LoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    interface LoadingListener {
        fun onTryAgainClicked()
        fun onBackPressed()
    }

    open class LoadingListenerAdapter : LoadingListener {
        override fun onTryAgainClicked() {
            throw NullPointerException()
        }

        override fun onBackPressed() {}
    }

    private val binding: LayoutLoadingInvestmentTypesBinding
    /**
     * Must be set with setListener before any try-again, cross or back click happens, because
     * reading a lateinit property before it is assigned throws.
     */
    private lateinit var listener: LoadingListener

    fun setLoadingVisible(isVisible: Boolean) {
        // Shows exactly one toolbar icon: the cross when true, the back icon when false.
        binding.toolbar.crossImage.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.toolbar.backImage.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    fun setLottieVisible(isVisible: Boolean) {
        if (isVisible) {
            this.visibility = View.VISIBLE
            binding.lottieAnimation.visibility = View.VISIBLE
            binding.layoutTryAgain.visibility = View.GONE
        } else {
            binding.lottieAnimation.visibility = View.GONE
            // The whole view hides only if the try-again area is gone as well. For example, after
            // setMessageVisible(true) and then setLottieVisible(false), the view stays visible and
            // shows the message.
            if (binding.layoutTryAgain.visibility == View.GONE) {
                this.visibility = View.GONE
            }
        }
    }

    fun setHeaderVisible(isVisible: Boolean) {
        binding.toolbar.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setMessageVisible(isVisible: Boolean) {
        if (isVisible) {
            this.visibility = View.VISIBLE
            binding.layoutTryAgain.visibility = View.VISIBLE
            binding.lottieAnimation.visibility = View.GONE
        } else {
            binding.layoutTryAgain.visibility = View.GONE
            // Works like setLottieVisible in reverse: the whole view hides only when the animation
            // is gone too.
            if (binding.lottieAnimation.visibility == View.GONE) {
                this.visibility = View.GONE
            }
        }
    }

    fun setListener(listener: LoadingListener) {
        this.listener = listener
    }

    fun setLottieAnimation(@RawRes animation: Int) {
        binding.lottieAnimation.setAnimation(animation)
    }

    fun setTitle(title: String) {
        binding.toolbar.headerText.text = title
    }

    fun setTitle(@StringRes stringResId: Int) {
        binding.toolbar.headerText.setText(stringResId)
    }

    init {
        // Inflates with this view as the parent. The click handlers below read listener only when
        // a click happens, so it can be set after construction.
        binding = LayoutLoadingInvestmentTypesBinding.inflate(LayoutInflater.from(context), this)
        binding.tryAgainText.setOnClickListener {
            listener.onTryAgainClicked()
        }
        binding.toolbar.crossImage.setOnClickListener {
            listener.onBackPressed()
        }
        binding.toolbar.backImage.setOnClickListener {
            listener.onBackPressed()
        }
    }
}
