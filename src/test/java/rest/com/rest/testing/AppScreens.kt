package rest.com.rest.testing

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import rest.com.rest.main.MainActivity
import rest.com.rest.navigation.DeepLink

/**
 * Opens the signed-in shell (MainActivity) as the app does after the sign-in, optionally with a deep
 * link, and reads what its current screen shows.
 */
object AppScreens {

    fun openMain(deepLink: DeepLink? = null): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        deepLink?.let { intent.putExtra("EXTRA_DEEPLINK", it) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The selected tab's host. */
    fun MainActivity.host(): NavHostFragment =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first { !it.isDetached }

    /** The selected tab's navigation controller. */
    fun MainActivity.nav(): NavController = host().navController

    /** The fragment (or sheet) the selected tab shows last, if any. */
    fun MainActivity.screen(): Fragment? = host().childFragmentManager.fragments.lastOrNull()

    /** The visible texts under [view], in order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
