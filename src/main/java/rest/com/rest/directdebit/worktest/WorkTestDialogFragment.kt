/*
 * Shows a full-screen, untitled dialog that walks the user through the steps supplied by
 * WorkTestPresenter and reports the outcome to a Listener. Once the view exists, the fragment
 * binds itself to the presenter and calls setup, which renders the first step. After that, the No
 * button advances the step, Done records a failure, and Yes submits the test. The presenter calls
 * back into showNextStep, loading and the submit result methods, all of which read the view
 * binding, so the presenter is unbound when that binding is torn down.
 */
package rest.com.rest.directdebit.worktest

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import kotlin.jvm.JvmStatic
import rest.com.rest.R
import rest.com.rest.databinding.BottomSheetWorktestBinding

class WorkTestDialogFragment : DialogFragment(), WorkTestPresenter.PresenterView {
  var listener: Listener? = null
  val presenter = WorkTestPresenter()
  private var _binding: BottomSheetWorktestBinding? = null

  /**
   * Non-null only between onCreateView and onDestroyView; reading it outside that span throws a
   * NullPointerException.
   */
  private val binding
    get() = _binding!!

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Window features must be requested before content is set, which is why this happens here
    // rather than in onStart.
    dialog.window?.apply { requestFeature(Window.FEATURE_NO_TITLE) }
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = BottomSheetWorktestBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The presenter is detached in the same step the binding is dropped, since its callbacks touch
    // binding.
    presenter.unBindView()
    _binding = null
  }

  override fun onStart() {
    super.onStart()
    val dialog = dialog
    val window = dialog?.window
    val params = window?.attributes
    // MATCH_PARENT sizing plus a transparent background let the layout fill the screen.
    params?.windowAnimations = R.style.DialogBottomUpAnimation
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    dialog?.window?.setBackgroundDrawable(ColorDrawable(ResourcesCompat.getColor(resources, R.color.transparent, null)))
    // Back presses and outside taps no longer dismiss it, so leaving goes through the close image,
    // Done, or a successful submit.
    isCancelable = false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // bindView must come first, because setup calls view?.showNextStep, which would be skipped
    // with no bound view.
    presenter.bindView(this)
    presenter.setup()
    binding.closeImage.setOnClickListener { close() }
    binding.doneButton.setOnClickListener { decline() }
    binding.yesButton.setOnClickListener { satisfy() }
    binding.noButton.setOnClickListener { presenter.clickedNo() }
  }

  override fun showNextStep() {
    // Tracking runs before rendering so analytics sees the current step's screen name.
    presenter.trackScreen()
    binding.headerText.text = presenter.getStepHeaderText()
    // The assets base URL lets relative references in the HTML body resolve to app assets.
    binding.webView.loadDataWithBaseURL("file:///android_asset/", presenter.getStepBodyText(), "text/html; charset=utf-8", "UTF-8", null)
    // Scrolls back to the top, because the scroll view keeps the previous step's position.
    binding.scrollView.smoothScrollTo(0, 0)
    binding.yesButton.visibility = presenter.getButtonVisibility()
    binding.noButton.visibility = presenter.getButtonVisibility()
    binding.doneButton.visibility = presenter.getDoneButtonVisibility()
    // Hides the overlay that clickedNo or submitWorkTest showed.
    binding.loadingView.visibility = View.GONE
  }

  override fun loading() {
    binding.loadingView.visibility = View.VISIBLE
  }

  private fun close() {
    listener?.close()
    dismiss()
  }

  private fun decline() {
    // The failure timestamp is stored before the listener hears false.
    presenter.storeFailedWorkTest()
    listener?.dismissed(false)
    dismiss()
  }

  private fun satisfy() {
    // This only starts the request; dismissal waits for submitWorkTestSuccess.
    presenter.submitWorkTest()
  }

  override fun submitWorkTestFailure() {
    // On failure, the dialog stays open with its buttons, so Yes can be pressed again.
    binding.loadingView.visibility = View.GONE
    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
  }

  override fun submitWorkTestSuccess() {
    listener?.dismissed(true)
    dismiss()
  }

  interface Listener {
    fun close()
    fun dismissed(satisfied: Boolean)
  }

  companion object {
    @JvmStatic fun newInstance() = WorkTestDialogFragment()
  }
}
