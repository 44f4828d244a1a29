/*
 * Shows the calculator tools screen with two cards and records which one the user picks before
 * leaving it. The future card logs the retirement event and opens CalculatorActivity. The boost
 * card logs the FHSS event and navigates within the graph to the tools web view. Title and drawer
 * state are reapplied in onResume, so they are restored each time the screen comes back.
 */
package rest.com.rest.menutools

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.material.card.MaterialCardView
import rest.com.rest.R
import rest.com.rest.activities.CalculatorActivity
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState

class CalculatorFragment : Fragment() {

    companion object

    private val calculatorTracker: CalculatorEvents = CalculatorTracker()

    private fun onFutureCardClicked(view: View) {
        calculatorTracker.onRetirementCalcClicked()
        startActivity(Intent(activity, CalculatorActivity::class.java))
    }

    private fun onBoostCardClicked(rootView: View, view: View) {
        calculatorTracker.onFhssCalcClicked()
        val navController = rootView.findNavController()
        val actionTitle = resources.getString(R.string.tips_calculator)
        val url = "https://superfund.example/calculator-source/fhss/index.html"
        // The URL is passed in the toolsType slot and the translated title in barTitle. The
        // receiving side reads them back through ToolsWebviewArgs under those same keys.
        val action = WebViewDirections.openToolsWebview(
                url, actionTitle)
        navController.navigate(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tools, container, false)
    }

    override fun onResume() {
        super.onResume()
        setAppBarTitleRes(R.string.tips_calculator, R.color.white)
        setHostDrawerState(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialCardView>(R.id.futureCard).setOnClickListener { onFutureCardClicked(it) }
        // The root view, not the clicked card, is handed on, so the nav controller lookup starts
        // from the fragment's own view.
        view.findViewById<MaterialCardView>(R.id.boostCard).setOnClickListener { onBoostCardClicked(view, it) }
    }
}
