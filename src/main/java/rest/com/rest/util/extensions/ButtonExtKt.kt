/*
 * Maps a ViewState onto a CircularProgressButton: LOADING spins at 50, SUCCESS shows 100 and calls
 * afterSuccess one second later, and anything else resets to 0.
 */
package rest.com.rest.util.extensions

import android.os.Handler
import com.dd.CircularProgressButton
import rest.com.rest.model.ViewState

fun CircularProgressButton.applyViewState(viewState: ViewState,
                                          afterSuccess: () -> Unit) {
    this.setIndeterminateProgressMode(true)
    when (viewState) {
        ViewState.LOADING -> this.progress = 50
        ViewState.SUCCESS -> {
            this.progress = 100
            Handler().postDelayed({ afterSuccess() }, 1000.toLong())
        }
        else -> this.progress = 0
    }
}
