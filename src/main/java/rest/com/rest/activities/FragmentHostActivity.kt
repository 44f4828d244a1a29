/*
 * Hosts fragments under a toolbar that they control through the MainView methods: title and
 * background colour, the up arrow, and hiding. onCreate must run before any toolbar method because
 * the lateinit toolbar is assigned there. The close menu item finishes the activity, and the home
 * arrow behaves like Back.
 */
package rest.com.rest.activities

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import rest.com.rest.R
import rest.com.rest.lock.PinActivity
import rest.com.rest.main.MainView
import rest.com.rest.util.extensions.hide
import rest.com.rest.util.extensions.show

open class FragmentHostActivity : PinActivity(),
        MainView {

    /**
     * Using add stacks each new fragment over those already in fragmentContainer. The transaction
     * is not added to the back stack, so Back does not undo it.
     */
    fun addFragment(fragment: Fragment, tag: String? = null) {
        supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer,fragment, tag)
                .commit()
    }

    private lateinit var toolbar: Toolbar
    /**
     * This also shows the toolbar again, undoing an earlier hideToolbar.
     */
    override fun setHomeUpEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
        toolbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_host)
        toolbar = findViewById(R.id.hostToolbar)
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTextAppearance)
        setSupportActionBar(toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close_icon, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // let { true } runs the Unit-returning call and yields true, which marks the item as
            // handled.
            android.R.id.home -> onBackPressed().let { true }
            R.id.menuClose -> finish().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setToolbarTitle(title: String, colorRes: Int) {
        supportActionBar?.title = title
        // colorRes is a colour resource id, resolved through ContextCompat, not an ARGB value.
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, colorRes)))
    }

    override fun hideToolbar() {
        // The title is cleared as well, so when a later setHomeUpEnabled shows the toolbar, the
        // old title does not reappear until setToolbarTitle is called.
        supportActionBar?.title = ""
        toolbar.hide()
    }
}
