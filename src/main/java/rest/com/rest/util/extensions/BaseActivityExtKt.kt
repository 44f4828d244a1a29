package rest.com.rest.util.extensions

import rest.com.rest.activities.BaseActivity

/**
 * Returns the file directory of this Android app installation (i.e. where files can be written to)
 * via the absolute file path.
 */
fun BaseActivity.getFilesDirPath(): String {
    // App-private internal storage, which needs no storage permission.
    return applicationContext.filesDir.absolutePath
}
