/*
 * Passes a string result back to the previous navigation screen. setPreviousResult writes into
 * that entry's saved state, and getSavedResult observes it under the same key; both do nothing or
 * return null when there is no such entry.
 */
package rest.com.rest.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

fun Fragment.getSavedResult(key: String = "result"): MutableLiveData<String>? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)
}

fun Fragment.setPreviousResult(result: String, key: String = "result") {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}
