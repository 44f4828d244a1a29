/*
 * Container that switches between a loading layout with a Lottie animation and an error layout
 * with a retry button, driven by a ViewState. XML attributes choose the loading text, whether the
 * error image and message are shown, the message colour and the animation. setState is the single
 * entry point for visibility changes: it remembers the last state and ignores repeats. The retry
 * button moves the view to LOADING before it runs the caller's callback.
 */
package rest.com.rest.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.RawRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.StyleableIds
import rest.com.rest.model.ViewState
import rest.com.rest.util.extensions.dimenPixelSize
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.show

class ErrorRetryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val errorLayout: LinearLayoutCompat
    private val errorImage: AppCompatImageView
    private val errorMessage: MaterialTextView
    private val tryAgainButton: MaterialButton
    private val lottieAnimationView: LottieAnimationView
    private val loadingLayout: ConstraintLayout
    private val loadingText: MaterialTextView

    /**
     * Starts as INITIAL, so a first setState(INITIAL) changes nothing and the inner layouts keep
     * the visibility set in the layout file.
     */
    private var state: ViewState = ViewState.INITIAL

    init {
        inflate(context, R.layout.view_error_retry, this)
        setMinimumHeight(dimenPixelSize(R.dimen.min_error_retry_height))
        errorLayout = findViewById(R.id.errorLayout)
        errorImage = findViewById(R.id.errorImage)
        errorMessage = findViewById(R.id.errorMessage)
        tryAgainButton = findViewById(R.id.tryAgain)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        loadingLayout = findViewById(R.id.loadingLayout)
        loadingText = findViewById(R.id.loadingText)
        // Indexes read below: 0 is the animation (default loading_dots), 1 the message colour
        // (default grey_600), 2 the loading text, 3 whether the error image is shown (default
        // false) and 4 whether the error message is shown (default true).
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(
                    attributeSet,
                    StyleableIds.ErrorRetryView,
                    defStyle,
                    0
            )?.apply {
                loadingText.text = getString(2)
                if (getBoolean(3, false)) {
                    errorImage.show()
                } else {
                    errorImage.hide()
                }
                if (getBoolean(4, true)) {
                    errorMessage.show()
                } else {
                    errorMessage.hide()
                }
                errorMessage.setTextColor(
                        getColor(
                                1,
                                ContextCompat.getColor(context, R.color.grey_600)
                        )
                )
                lottieAnimationView.setAnimation(
                        getResourceId(
                                0,
                                R.raw.loading_dots
                        )
                )
                recycle()
            }
        }
    }

    fun setState(state: ViewState) {
        // A call with the current state is skipped, so visibility changed elsewhere is not applied
        // again by repeating that state.
        if (this.state != state) {
            this.state = state
            when (state) {
                // INITIAL hides both inner layouts but leaves the visibility of this view itself
                // unchanged.
                ViewState.INITIAL -> {
                    loadingLayout.hide()
                    errorLayout.hide()
                }
                ViewState.LOADING -> {
                    this.show()
                    loadingLayout.show()
                    errorLayout.hide()
                }
                // SUCCESS hides only the whole view and leaves the inner layouts as they were; a
                // later LOADING or ERROR shows the view again and sets both layouts.
                ViewState.SUCCESS -> {
                    this.hide()
                }
                ViewState.ERROR -> {
                    this.show()
                    errorLayout.show()
                    loadingLayout.hide()
                }
            }
        }
    }

    fun setLottieAnimation(@RawRes animation: Int) {
        lottieAnimationView.setAnimation(animation)
    }

    fun setTryAgainClickListener(onClick: () -> Unit) {
        tryAgainButton.setOnClickListener {
            // LOADING is set before the callback runs, so a callback that at once sets ERROR or
            // SUCCESS ends in that state and is not overwritten.
            setState(ViewState.LOADING)
            onClick.invoke()
        }
    }
}
