@file:JvmName("FragmentExtensionsKt")

package rest.com.rest.util.extensions

import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import rest.com.rest.R
import rest.com.rest.activities.FragmentHostActivity
import rest.com.rest.main.MainActivity
import rest.com.rest.main.MainView

/**
 * Returns the [SavedStateHandle] for the _current_ back stack entry.
 */
fun Fragment.getCurrentSavedStateHandle(): SavedStateHandle? {
    // Null when there is no current back stack entry.
    return findNavController().currentBackStackEntry?.savedStateHandle
}

/**
 * Returns the apps filesDir directory, without trailing slash.
 */
fun Fragment.getFilesDirPath(): String {
    // requireActivity throws if the fragment is not attached.
    return requireActivity().applicationContext.filesDir.absolutePath
}

/**
 * Returns the [SavedStateHandle] for the _previous_ back stack entry.
 */
fun Fragment.getPreviousSavedStateHandle(): SavedStateHandle? {
    // Together with putSavedValue, a fragment writes a result to the destination below it before
    // popping. That destination then reads it with getSavedValue from its own current handle.
    return findNavController().previousBackStackEntry?.savedStateHandle
}

/**
 * Gets a saved value from a fragment.
 */
fun <T> Fragment.getSavedValue(key: String): T? {
    val savedState = getCurrentSavedStateHandle()
    // The cast to T is unchecked. A wrong type fails only where the value is used.
    return savedState?.get(key)
}

/**
 * Hides a given Fragment's toolbar. The activity must implement [MainView]
 */
fun Fragment.resetAppBar() {
    // Throws if the host is not a MainView, and only logs if the fragment is detached.
    activity?.let {
        when (it) {
            is MainView -> it.hideToolbar()
            else -> throw RuntimeException("Activity must implement AppBarHost")
        }

    } ?: Log.d(this::class.java.simpleName, "Activity null")
}

/**
 * Sets a provided [title] in a given [Fragment]'s toolbar. The activity must implement [MainView]
 */
fun Fragment.setAppBarTitle(title: String, @ColorRes colorRes: Int) {
    activity?.let {
        when (it) {
            is MainView -> {
                it.setToolbarTitle(title, colorRes)
            }
            else -> throw RuntimeException("Activity must implement AppBarHost")
        }

    } ?: Log.d(this::class.java.simpleName, "Activity null")
}

/**
 * Sets a provided [stringResId] in a given [Fragment]'s title. The activity must implement [MainView]
 */
fun Fragment.setAppBarTitleRes(@StringRes stringResId: Int, @ColorRes colorRes: Int = R.color.white) {
    val title = getString(stringResId)
    setAppBarTitle(title, colorRes)
}

/**
 * Sets the value on the [SavedStateHandle] for the _previous_ back stack entry.
 */
fun <T> Fragment.putSavedValue(key: String, value: T) {
    // Does nothing when there is no previous entry.
    val savedState = getPreviousSavedStateHandle()
    savedState?.set(key, value)
}

/**
 * Adds an onBackPressed callback to a given [Fragment]
 */
fun Fragment.addBackPressedCallback(backPressed: () -> Unit) {
    // The fragment is the LifecycleOwner, so the callback is active only while it is started and
    // is removed when it is destroyed. Nothing is added without an activity.
    activity
            ?.onBackPressedDispatcher
            ?.addCallback(this) { backPressed() }
}
fun BottomSheetDialog.setOnShowCallback(callback: BottomSheetBehavior.BottomSheetCallback? = null) {
    // Runs on every show, so showing the same dialog again adds the callback again.
    setOnShowListener { di -> expandBottomSheet(callback, di) }
}

private fun expandBottomSheet(callback: BottomSheetBehavior.BottomSheetCallback?, di: DialogInterface) {
    val bsDialog = di as BottomSheetDialog
    // The id of the sheet container inside BottomSheetDialog. If it isn't found, nothing changes.
    val containerLayoutId = R.id.design_bottom_sheet
    val bottomSheetInternal = bsDialog.findViewById<View>(containerLayoutId)

    if (bottomSheetInternal != null) {
        val behaviour = BottomSheetBehavior.from(bottomSheetInternal)
        val layoutParams = bottomSheetInternal.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheetInternal.layoutParams = layoutParams
        // Skipping the collapsed state means a dismiss drag goes straight from expanded to hidden,
        // with no peek height.
        behaviour.setSkipCollapsed(true)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED

        if (callback != null) {
            behaviour.addBottomSheetCallback(callback)
        }
    }
}

fun Fragment.enableDrawerForFragment() {
    activity?.let {
        // Any other activity is left unchanged and nothing is thrown, unlike setHostDrawerState.
        when (it) {
            is MainActivity -> {
                it.setHomeUpEnabled(true)
            }
            is FragmentHostActivity -> {
                it.setHomeUpEnabled(false)
            }
        }

    }
}

fun Fragment.setHostDrawerState(enabled: Boolean) {
    activity?.let {
        when (it) {
            is MainView -> {
                it.setHomeUpEnabled(enabled)
            }
            else -> throw RuntimeException("Activity must implement AppBarHost")
        }

    } ?: Log.d(this::class.java.simpleName, "Activity null")
}
