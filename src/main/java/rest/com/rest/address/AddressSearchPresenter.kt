/*
 * Turns typed address text into debounced address searches prefixed with a chosen state code. Text
 * of three or more characters schedules a search one second later and replaces any pending one.
 * Shorter text cancels the pending search and clears the results. The callback passes the results
 * to the attached view, or an empty list on failure.
 */
package rest.com.rest.address

import android.os.Handler
import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.BasePresenter
import rest.com.rest.api.ServiceLocator
import rest.com.rest.network.model.address.AddressSearchData
import rest.com.rest.network.model.address.AddressSearchResponse

class AddressSearchPresenter : BasePresenter<AddressSearchPresenter.SearchView?>() {

  interface SearchView {
    fun onResults(results: List<AddressSearchData>)

    fun onStateChanged()
  }

  private val states =
    arrayOf(
      "NSW",
      "QLD",
      "VIC",
      "SA",
      "WA",
      "TAS",
      "NT",
      "ACT"
    )

  /**
   * Starts as the first code and is changed only by selectState.
   */
  var selectedState = states[0]
    private set

  fun getSelectedIndex(): Int {
    for (i in states.indices) {
      if (states[i] == selectedState) {
        return i
      }
    }
    return -1
  }

  fun getStates(): List<String> {
    return states.toList()
  }

  /**
   * index must be within 0..7, the positions returned by getStates, or the array access throws.
   */
  fun selectState(index: Int) {
    selectedState = states[index]
    view?.onStateChanged()
  }

  fun onAddressChanged(address: String) {
    val minChars = 3
    if (address.length >= minChars) {
      // Debounce: only search once typing has paused
      handler.removeCallbacksAndMessages(null)
      // Example: typing "12 Ma" and then "12 Mai" within a second drops the first post, so only
      // "12 Mai" is searched.
      handler.postDelayed({ search(address) }, 1000)
    } else {
      handler.removeCallbacksAndMessages(null)
      view?.onResults(emptyList())
    }
  }

  private fun search(address: String) {
    // The state is read when the delayed search runs, so a change made during the delay still
    // applies; VIC with "12 Main St " gives "VIC 12 Main St".
    val fullAddress = selectedState + " " + address.trim()
    ServiceLocator.getApiService().searchFullAddress(fullAddress, searchCallback)
  }

  fun setup() {
    view?.onStateChanged()
  }

  /**
   * Built without a looper argument, so it posts to the looper of the thread that creates the
   * presenter.
   */
  private val handler = Handler()

  private val searchCallback: Command.CommandCallback =
    object : Command.CommandCallback {
      override fun didFail(
        restCommand: Command,
        container: BaseViewModelContainer?,
        e: ApiError
      ) {
        view?.onResults(emptyList())
      }

      override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
        // Expects the first entry of the first view-model list to be the search response; anything
        // else makes this line throw.
        val response =
          baseViewModelContainer.allViewModels[0]!![0] as AddressSearchResponse
        view?.onResults(response.data)
      }
    }

  companion object
}
