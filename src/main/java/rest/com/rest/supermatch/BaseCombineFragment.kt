/*
 * Shared base for the SuperMatch combine screens: it inflates the combine result layout, sets the
 * app bar title and drawer state, and sends back presses and the close menu item through one exit
 * path. Subclasses shape that path by overriding the two visibility hooks and by clearing
 * confirmExitEnabled, which skips the confirmation dialog. Leaving through navigateBack always
 * pops the whole SuperMatch navigation graph, while back with a visible home button and
 * confirmation on only steps up one screen.
 */
package rest.com.rest.supermatch

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import rest.com.rest.R
import rest.com.rest.databinding.FragmentCombineResultBinding
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.extensions.FragmentViewBindingDelegate
import rest.com.rest.util.extensions.addBackPressedCallback
import rest.com.rest.util.extensions.setAppBarTitleRes
import rest.com.rest.util.extensions.setHostDrawerState

abstract class BaseCombineFragment : Fragment(R.layout.fragment_combine_result),
    IdNavigationListener {

    /**
     * When false, both back and close leave SuperMatch at once without asking.
     */
    protected var confirmExitEnabled: Boolean = true

    private val bindingDelegate = FragmentViewBindingDelegate(
        FragmentCombineResultBinding::class.java,
        this
    )

    val binding by bindingDelegate

    override fun navigateTo(destinationId: Int) {
        if (destinationId == 0) {
            Toast.makeText(requireContext(), "TODO - not yet implemented", Toast.LENGTH_LONG).show()
        } else {
            findNavController().navigate(destinationId)
        }
    }

    /**
     * The inclusive pop removes the SuperMatch graph entry itself, not just the screens above it.
     */
    protected fun navigateBack() {
        // Leaves SuperMatch for the screen it was opened from (the menu, or home through the
        // getting-started sheet).
        findNavController().popBackStack(R.id.navGraphSuperMatch, true)
    }

    private fun showExitDialog() {
        if (confirmExitEnabled) {
            // With no attached activity, no dialog is shown and the user stays on this screen.
            activity?.let { activity ->
                DialogHelper.showCustomButtonsAlert(
                    activity,
                    getString(R.string.sure_to_exit),
                    getString(R.string.request_cannot_be_processed),
                    getString(R.string.stay),
                    getString(R.string.exit),
                    object : DialogHelper.ItemClickListener {
                        override fun onItemClick(o: Any?, position: Int) {
                            // Only position 1 leaves SuperMatch; any other position does nothing
                            // here and keeps the current screen.
                            if (position == 1) {
                                navigateBack()
                            }
                        }
                    }
                    )
            }
        } else {
            navigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        setAppBarTitleRes(R.string.combine_my_super)
        setHostDrawerState(isHomeButtonVisible())

        addBackPressedCallback {
            // For example, home visible with confirmation on steps up one screen, while home
            // visible with confirmation off falls through to showExitDialog, which leaves the
            // whole graph without asking.
            if(isHomeButtonVisible() && confirmExitEnabled) findNavController().navigateUp() else showExitDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_close_icon, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items go unhandled here and return false.
        val handled = item.itemId == R.id.menuClose

        if (handled) showExitDialog()

        return handled
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(android.R.id.home)?.isVisible = isHomeButtonVisible()
        menu.findItem(R.id.menuClose)?.isVisible = isCloseButtonVisible()

        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Override this to change default configuration of home button visibility
     */
    open fun isHomeButtonVisible(): Boolean = false

    /**
     * Override this to change default configuration of close button visibility
     */
    open fun isCloseButtonVisible(): Boolean = true
}
