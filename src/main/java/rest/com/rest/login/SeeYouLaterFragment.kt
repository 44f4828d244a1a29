/*
 * Shows the see-you-later screen and records a screen view once its view exists. On each view
 * creation it sets the preference store's show-see-you-later flag to false. Its login button logs
 * a dismissal, removes this fragment and then logs the login screen event through the presenter.
 */
package rest.com.rest.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import rest.com.rest.R
import rest.com.rest.api.PreferenceStore

class SeeYouLaterFragment : Fragment(), SeeYouLaterPresenter.SeeYouLaterView {

	val presenter: SeeYouLaterPresenter by lazy { SeeYouLaterPresenter(this) }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.view_see_you_later, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		presenter.screenTracking.trackScreen()

		// The removal is only committed here and runs later, so both tracking calls fire while the
		// fragment is still attached.
		view.findViewById<MaterialButton>(R.id.loginButton).setOnClickListener {
			presenter.onDismissed()
			requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
			presenter.onViewShown()
		}

		PreferenceStore.getInstance().setShowSeeYouLater(false)
	}
}
