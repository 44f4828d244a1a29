package rest.com.rest.testing

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import rest.com.rest.R
import rest.com.rest.main.MainActivity
import rest.com.rest.navigation.DeepLink

/**
 * Opens the signed-in shell (MainActivity) as the app does after the sign-in, optionally with a deep
 * link, and reads what its current screen shows.
 */
object AppScreens {

    fun openMain(deepLink: DeepLink? = null): MainActivity {
        installProviders()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // As startMainWithDeepLink sends it: the link and its path.
        deepLink?.let { intent.putExtra("EXTRA_DEEPLINK", it).putExtra("EXTRA_MESSAGE_SCREEN", it.path) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * The host's part that Robolectric leaves out: Android creates the manifest's content providers
     * (Picasso's among them) as the app starts; Robolectric only registers them.
     */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .filter { app.contentResolver.acquireContentProviderClient(it.authority).use { client -> client == null } }
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
    }

    /** Selects a bottom tab (its graph id), as a tap on it does. */
    fun MainActivity.openTab(graphId: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = graphId
        TestSession.await { host().navController.graph.id == graphId }
    }

    /** The selected tab's host. */
    fun MainActivity.host(): NavHostFragment =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first { !it.isDetached }

    /** The selected tab's navigation controller. */
    fun MainActivity.nav(): NavController = host().navController

    /** The fragment (or sheet) the selected tab shows last, if any. */
    fun MainActivity.screen(): Fragment? = host().childFragmentManager.fragments.lastOrNull()

    /** The first resumed fragment of type [T] anywhere in the activity, dialogs included. */
    inline fun <reified T : Fragment> MainActivity.find(): T? =
        fragments(supportFragmentManager).firstOrNull { it is T && it.isResumed } as T?

    fun fragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The visible texts under [view], in order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** [view] and every view under it. */
    fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the shown text [text] under [view], as a tap reaches its nearest clickable view. */
    fun tap(view: View, text: String) {
        var target: View = views(view).first { it is TextView && it.isShown && it.text.toString().trim() == text }
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }
}
