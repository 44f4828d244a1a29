/*
 * Shows a bottom sheet that explains one insurance cover type and reports a screen name for
 * analytics. onViewCreated attaches the ScreenTracking observer. It then reads the
 * InsuranceInfoData parcel from the "Info_Data" argument and fills the icon, title and message
 * from its resource ids. The screen property derives its path from data.titleRes, so it needs data
 * to be assigned first. The OK button dismisses the sheet.
 */
package rest.com.rest.insurance

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R
import rest.com.rest.analytics.AnalyticsUtils
import rest.com.rest.analytics.ScreenTracking

class InsuranceInfoBottomSheet : BottomSheetDialogFragment(), ScreenTracking.ScreenProvider {
    val tracking by lazy { ScreenTracking(this) }
    lateinit var data: InsuranceInfoData

    override val screen: String
        /**
         * Maps the title resource to an analytics suffix. For example, death_cover gives
         * toPath("insurance", "tooltip", "death"). Any other title throws IllegalStateException.
         */
        @SuppressLint("SwitchIntDef") get() = when (data.titleRes) {
        R.string.death_cover -> tooltip("death")
        R.string.total_and_permanent_dis_title -> tooltip(
            "total_permanent_disability")
        R.string.income_protection_title -> tooltip("income_protection")
        else -> throw IllegalStateException("Invalid value")
    }

    private fun tooltip(suffix: String) = AnalyticsUtils.toPath("insurance", "tooltip", suffix)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_insurance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(tracking)

        // A missing argument throws, so the sheet must be opened with the "Info_Data" bundle, as
        // InsuranceCoverFragment.showInfo does.
        data = arguments?.getParcelable("Info_Data")
               ?: throw RuntimeException("Insurance Info Data null")
        view.run {
            findViewById<AppCompatImageView>(R.id.insuranceInfoIcon).setImageResource(data.iconRes)
            findViewById<MaterialTextView>(R.id.insuranceInfoTitle).setText(data.titleRes)
            findViewById<MaterialTextView>(R.id.insuranceInfoMessage).setText(data.messageRes)
            findViewById<MaterialButton>(R.id.insuranceOkBtn).setOnClickListener { dismiss() }
        }
    }

    companion object
}
