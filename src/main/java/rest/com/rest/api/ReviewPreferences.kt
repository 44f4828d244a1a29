/*
 * Stores the last seen app version in private shared preferences and reports through ReviewStatus
 * whether this instance found a different one. The constructor reads the stored version, compares
 * it and may overwrite it, so isReviewDone reflects only the state present when this object was
 * built. A later instance created after the overwrite reports false.
 */
package rest.com.rest.api

import android.content.Context
import android.content.SharedPreferences

class ReviewPreferences(context: Context) : ReviewStatus {

    private var preferences: SharedPreferences =
        context.getSharedPreferences(
                "UPGRADE_PREFERENCES", Context.MODE_PRIVATE)

    private var editor: SharedPreferences.Editor =
        preferences.edit()

    private var currentVersion: Int = 0

    private var reviewed: Boolean = false

    init {
        // A missing key reads as 0, so a first run with nothing stored also counts as a version
        // change and sets the flag.
        currentVersion = preferences
                .getInt(APP_VERSION, 0)
        checkVersion()
    }

    // A stored version other than 2653 sets the flag and stores 2653
    private fun checkVersion() {
        if (currentVersion != 2653)
        {
            saveCurrentVersion()
        }
    }

    private fun saveCurrentVersion() {
        reviewed = true
        currentVersion = 2653
        editor.putInt(APP_VERSION, currentVersion)
        editor.apply()
    }

    override fun isReviewDone(): Boolean {
        return reviewed
    }

    companion object {

        private const val APP_VERSION = "review_current_version"
    }
}
