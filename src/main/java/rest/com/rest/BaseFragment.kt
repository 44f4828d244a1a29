package rest.com.rest

import android.os.Bundle
import androidx.fragment.app.Fragment
import rest.com.rest.util.SessionBundleHelper

abstract class BaseFragment : Fragment() {

  /**
   * Step1. During configuration changes
   *
   * this method WILL be called
   */
  override fun onSaveInstanceState(outState: Bundle) {
    // The current session goes into outState here, and onViewStateRestored reads it back after
    // recreation.
    with(SessionBundleHelper) { outState.saveSession() }
    super.onSaveInstanceState(outState)
  }

  override fun onStart() {
    super.onStart()

    // Runs on every start, including a return from the background, not only when the fragment is
    // first created.
    fetchData()
  }

  /**
   * Does nothing by default, so subclasses choose whether to load data.
   */
  open fun fetchData(){

  }


  /**
   * Step2. During configuration changes, previous Session stored in bundle is restored for further use
   *
   * this method WILL be called
   */
  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    savedInstanceState?.let {
      with(SessionBundleHelper) { it.restoreSession() }
    }
  }
}
