/*
 * Shows a bottom sheet with an icon, a title and a bulleted HTML message, all taken from a
 * presenter built from the fragment arguments. An OK button dismisses it, and the view binding
 * exists only between onCreateView and onDestroyView.
 */
package rest.com.rest.investment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import rest.com.rest.databinding.BottomSheetInvestmentBinding
import rest.com.rest.investment.editinvestments.InvestmentInfoPresenter
import rest.com.rest.util.HtmlTextFormatter

class InvestmentInfoBottomSheet : BottomSheetDialogFragment() {

  var binding: BottomSheetInvestmentBinding? = null
  /**
   * This is created on first use in onViewCreated, when the arguments are already attached.
   */
  private val presenter: InvestmentInfoPresenter by lazy { InvestmentInfoPresenter(arguments) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = BottomSheetInvestmentBinding.inflate(LayoutInflater.from(context), container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the fragment stops holding the destroyed views.
    this.binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The !! holds because onCreateView assigned the binding just before.
    with(binding!!) {
      infoIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, presenter.icon, null))
      infoTitle.text = presenter.header
      infoMessage.text = HtmlTextFormatter.toSpannedWithBullets(presenter.body, resources)
      okButton.setOnClickListener { dismiss() }
    }
  }
}
