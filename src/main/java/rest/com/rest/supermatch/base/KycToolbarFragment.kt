/*
 * Base for KYC screens that puts each subclass's content layout inside a shared layout with a
 * toolbar. It then gives the toolbar a close menu item and a back arrow. Both the close item and
 * the system back press open the exit bottom sheet, passing the subclass's exitArgument. The two
 * bind helpers show titleText in the toolbar only after the content scrolls past its header.
 * toolbar is a lateinit set in onViewCreated, so subclasses should call the bind helpers only
 * after super.onViewCreated has run.
 */
package rest.com.rest.supermatch.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rest.com.rest.R
import rest.com.rest.supermatch.kyc.exit.KycExitBottomSheetDirections
import rest.com.rest.util.extensions.addBackPressedCallback
import rest.com.rest.util.extensions.enterOverlayMode
import rest.com.rest.util.extensions.resetAppBar

abstract class KycToolbarFragment : Fragment() {

    abstract val titleText: String

    @get:LayoutRes
    protected abstract val contentLayout: Int

    protected abstract val exitArgument: String

    protected lateinit var toolbar: Toolbar

    /**
     * Returns what inflateMenu returns, and also sets a click listener. menuClose opens the exit
     * sheet and consumes the click. Any other item returns false, so it is left unhandled. An
     * override replaces both the menu and this listener.
     */
    open fun inflateToolbarMenu(toolbar: Toolbar) =
        toolbar.inflateMenu(R.menu.menu_close_icon).also {
            toolbar.setOnMenuItemClickListener {
                return@setOnMenuItemClickListener when (it.itemId) {
                    R.id.menuClose -> {
                        navigateToExit()
                        true
                    }
                    else -> false
                }
            }
        }

    fun bindScrollTitle(linearLayout: LinearLayoutCompat, titleTextView: TextView) {
        // View.setOnScrollChangeListener needs API 23. On older devices the toolbar title is never
        // updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            linearLayout.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (linearLayout.scrollY > titleTextView.bottom) {
                    toolbar.title = titleText
                } else {
                    toolbar.title = ""
                }
            }
        }
    }

    fun bindRecyclerScrollTitle(recyclerView: RecyclerView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The RecyclerView must already have a LinearLayoutManager, or this cast throws.
            val rvLlm = recyclerView.layoutManager as LinearLayoutManager
            recyclerView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (rvLlm.findFirstVisibleItemPosition() > 0) {
                    toolbar.title = titleText
                } else {
                    toolbar.title = ""
                }
            }
        }
    }

    open fun setupToolbarNavigation(toolbar: Toolbar) {
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back_blue)
        toolbar.setNavigationOnClickListener {
            // Looks up the NavController from the toolbar view and goes up one destination.
            toolbar.findNavController().navigateUp()
        }
    }

    private fun navigateToExit() {
        val action = KycExitBottomSheetDirections.actionToKycExit(exitArgument)
        findNavController().navigate(action)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity?.enterOverlayMode()
        resetAppBar()

        // System back opens the exit sheet instead of popping this screen.
        addBackPressedCallback { navigateToExit() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the returned root is attached by the fragment itself.
        val root = inflater.inflate(R.layout.fragment_kyc_with_toolbar, container, false)

        // attachToRoot is true here, so the subclass layout becomes a child of kycContainer inside
        // root.
        inflater.inflate(contentLayout, root.findViewById(R.id.kycContainer), true)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.kycToolbar).apply {
            // Clearing first means the menu holds only what inflateToolbarMenu adds, with no
            // leftover items.
            menu.clear()
            inflateToolbarMenu(this)
            setupToolbarNavigation(this)
            toolbar = this
        }
    }

}
