package rest.com.rest.supermatch.address

import android.os.Handler
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.api.ServiceLocator

/**
 * Forwards title, hint, message and validation to the delegate and debounces its search. A default
 * Handler() binds to the constructing thread's looper.
 */
class DebouncingLookUpPresenter<T>(view: LookUpView,
                          private val delegate: LookUpPresenter<T>,
                          private var requestHandler: Handler = Handler()) : LookUpPresenter<T>, ScreenTracking.ScreenProvider {

    /**
     * Holds only the latest valid input; the runnable reads it when it fires, not when it is
     * posted.
     */
    private var pendingInput = ""
    val searchRunnable = Runnable {
        delegate.search(pendingInput)
    }

    val layoutId = R.layout.fragment_lookup

    @get:StringRes
    override val title
        get() = delegate.title

    @get:StringRes
    override val hint
        get() = delegate.hint

    @get:StringRes
    override val emptyMessage
        get() = delegate.emptyMessage

    val screenTracking: ScreenTracking by lazy {
        ScreenTracking(this)
    }

    init {
        view.lifecycle.addObserver(screenTracking)
    }

    override val screen: String
        get() = AnalyticsUtils.toPath("supermatch", "kyc", "residential_address_lookup")

    override fun isValid(input: String) = delegate.isValid(input)

    override fun search(input: String) {
        // Clears every pending callback and message on this handler, not just searchRunnable, so
        // input that is no longer valid also cancels the search still waiting for earlier text.
        requestHandler.removeCallbacksAndMessages(null)
        if (isValid(input)) {
            // Debounce: only the latest valid input is searched once the delay has passed
            pendingInput = input
            requestHandler.postDelayed(searchRunnable, LOOK_UP_DELAY)
        }
    }

    fun trackError() {
        ServiceLocator.getAnalyticsTracker().logViewItemName(AnalyticsUtils.toPath(screen, "error_page"))
    }

    interface LookUpView : LifecycleOwner

    companion object {
        /**
         * Milliseconds. If "abc" and then "abcd" arrive within 500 ms, only "abcd" is searched.
         */
        private const val LOOK_UP_DELAY = 500L
    }
}
