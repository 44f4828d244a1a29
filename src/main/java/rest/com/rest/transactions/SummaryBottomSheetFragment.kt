/*
 * Shows a bottom sheet whose header, HTML-formatted message and disclaimer come from the fragment
 * arguments, and which the OK button dismisses. The view binding is created in onCreateView, used
 * in onViewCreated and cleared in onDestroy.
 */
package rest.com.rest.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import rest.com.rest.databinding.BottomSheetTransactionSummaryBinding
import rest.com.rest.util.HtmlTextFormatter

class SummaryBottomSheetFragment: BottomSheetDialogFragment() {

  private var _binding: BottomSheetTransactionSummaryBinding? = null
  /**
   * Throws if read before onCreateView has run or after onDestroy has cleared the backing field.
   */
  private val binding get() = _binding!!

  /**
   * Lazy, so the arguments bundle is wrapped once, on first use in onViewCreated.
   */
  private val args by lazy { BottomSheetArgs(arguments) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = BottomSheetTransactionSummaryBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    _binding = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    binding.apply {
      infoTitle.text = args.getHeaderText()
      infoMessage.text = HtmlTextFormatter.toSpanned(args.getContentText())
      disclaimerText.text = HtmlTextFormatter.toSpanned(args.getDisclaimerText())
    }

    binding.okButton.setOnClickListener(::onCloseClicked)
  }

  private fun onCloseClicked(v: View) {
    dismiss()
  }
}
