/*
 * Debounces typed suburb text into suburb searches and passes the results to the attached view.
 * Text of three or more characters schedules a search one second later and cancels any pending
 * one. Shorter text cancels the search and clears the results. A failed request also yields an
 * empty list.
 */
package rest.com.rest.address.suburb

import android.os.Handler
import app.dispatch.Command
import app.intercept.ApiError
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.BasePresenter
import rest.com.rest.api.ServiceLocator
import rest.com.rest.network.model.address.SuburbData
import rest.com.rest.network.model.address.SuburbSearchResponse

class SuburbSearchPresenter : BasePresenter<SuburbSearchPresenter.SearchView?>() {

  interface SearchView {
    fun onResults(results: List<SuburbData>)
  }

  fun onSuburbChanged(suburb: String) {
    val minChars = 3
    if (suburb.length >= minChars) {
      // Debounce: only search once typing has paused
      handler.removeCallbacksAndMessages(null)
      // Example: "Bon" followed by "Bond" within a second removes the first post, so only "Bond"
      // is searched.
      handler.postDelayed({ search(suburb) }, 1000)
    } else {
      handler.removeCallbacksAndMessages(null)
      view?.onResults(emptyList())
    }
  }

  private fun search(suburb: String) {
    // Sends only the trimmed text, with no state prefix.
    ServiceLocator.getApiService().searchSuburb(suburb.trim(), "", searchCallback)
  }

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
        // Expects the first entry of the first view-model list to be the suburb response;
        // otherwise this line throws.
        val response =
          baseViewModelContainer.allViewModels[0]!![0] as SuburbSearchResponse
        view?.onResults(response.data)
      }
    }

  companion object
}
