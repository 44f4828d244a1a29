/*
 * Property delegate that builds an Activity's view binding on first read through the binding
 * class's static inflate(LayoutInflater), caches it and sets its root as the content view. That
 * happens only on first read, so read it before touching views.
 */
package rest.com.rest.util.extensions

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate for Activity View Binding.
 */
class ActivityViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
) : ReadOnlyProperty<Activity, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        return binding ?: bindingClass.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, thisRef.layoutInflater)
                .let { it as T }
                .also { t ->
                    binding = t
                    thisRef.setContentView(t.root)
                }
    }

}
