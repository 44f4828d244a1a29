/*
 * Shows the menu as a vertical RecyclerView of the MenuPresenter's items. It implements the
 * presenter's view callbacks by navigating with the Navigation component, opening the log-out
 * sheet, or offering a support call dialog. On each resume it checks the deep-link intent in the
 * arguments and jumps to the benefit list for a "benefits" route.
 */
package rest.com.rest.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.BaseFragment
import rest.com.rest.R
import rest.com.rest.util.DialogHelper
import rest.com.rest.util.RetryCallback
import rest.com.rest.util.extensions.dialPhoneNumber
import rest.com.rest.util.extensions.setHostDrawerState

/**
 * Menu section of the app
 */
class MenuFragment : BaseFragment(), MenuPresenter.MenuView, RetryCallback {

    companion object {
    }

    private lateinit var recyclerView: RecyclerView
    /**
     * Built lazily with this fragment as its view, first touched when the adapter is created in
     * onViewCreated.
     */
    private val viewModel: MenuPresenter by lazy { MenuPresenter(this) }

    /**
     * Retry callback
     */
    override fun onRetry() {
        // Retrying only scrolls back to the first item and reloads nothing.
        recyclerView.scrollToPosition(0)
    }

    override fun navigateTo(destinationId: Int) {
        findNavController().navigate(destinationId)
    }

    override fun navigateToLogin() {
        // Despite the name, this opens the log-out confirmation sheet; the login screen is reached
        // from there.
        findNavController().navigate(R.id.actionShowLogOutBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onResume() {
        super.onResume()
        arguments?.let {
            val intent = it.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)
            // Matching ignores case because the route is lowercased; the result is null when there
            // is no deep-link intent or extra.
            val route = intent?.extras?.getString("EXTRA_MESSAGE_SCREEN")?.lowercase()
            if ("benefits" == route) {
                navigateTo(R.id.benefitListFragment)
                // Clearing the arguments stops later resumes from repeating the jump.
                arguments?.clear()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostDrawerState(false)
        recyclerView = view.findViewById(R.id.menuRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = MenuAdapter(viewModel.menuItems)
    }

    override fun navigateToSupport() {
        activity?.let { activity ->
            DialogHelper.showCallAlert(activity, activity.getString(R.string.call_us), activity.getString(R.string.call_rest), object : DialogHelper.ItemClickListener {
                override fun onItemClick(o: Any?, position: Int) {
                    // Only the first dialog option dials; any other choice does nothing.
                    if (position == 0) {
                        activity.dialPhoneNumber("0491 570 006")
                    }
                }
            })
        }
    }

}
