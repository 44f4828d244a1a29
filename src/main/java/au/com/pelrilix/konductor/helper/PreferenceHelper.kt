/*
 * Stores an auth token, a skipped app version and CMS string entries under caller-chosen keys, all
 * in one private SharedPreferences file. Callers reach it through a single lazily built instance.
 * init must run before any other method, because prefs is a lateinit field and reading it earlier
 * throws. Writes use apply, so they return before the data reaches disk. A missing key reads back
 * as an empty string.
 */
package au.com.pelrilix.konductor.helper

import android.content.Context
import android.content.SharedPreferences

class PreferenceHelper private constructor() {

    private lateinit var prefs: SharedPreferences

    companion object {
        private const val PREFERENCE_LOVE_CONNECT = "preference_love_connect"
        private const val TOKEN = "token"
        private const val SKIPPED_VERSION = "skipped_version"

        @JvmStatic
        val instance: PreferenceHelper by lazy {
            PreferenceHelper()
        }
    }

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFERENCE_LOVE_CONNECT, Context.MODE_PRIVATE)
    }

    fun saveToken(token: String) {
        prefs.edit().putString(TOKEN, token).apply()
    }

    fun getToken(): String {
        return prefs.getString(TOKEN, "") ?: ""
    }

    fun saveCmsEntry(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun getCmsEntry(key: String): String {
        // An empty key skips the lookup and returns the empty string.
        if (key.isNotEmpty()) {
            return prefs.getString(key, "") ?: ""
        }
        return ""
    }

    fun hasCmsEntry(key: String): Boolean {
        return prefs.contains(key)
    }

    fun removeCmsEntry(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun isVersionSkipped(version: String): Boolean {
        return prefs.getString(SKIPPED_VERSION, "") == version
    }

    /**
     * A null version removes the stored key, as putString does with null.
     */
    fun saveVersion(version: String?) {
        prefs.edit().putString(SKIPPED_VERSION, version).apply()
    }

}
