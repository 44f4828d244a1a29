/*
 * Property delegate that binds a Fragment's existing view through the binding class's static
 * bind(View) and drops the cached binding when that view is destroyed. The fragment lifecycle
 * observer starts watching viewLifecycleOwnerLiveData on create and stops on destroy. Each
 * non-null view owner gets an observer that clears the cache, so the next read binds the fresh
 * view.
 */
package rest.com.rest.util.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate for Fragment View Binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
        private val bindingClass: Class<T>,
        private val fragment: Fragment,
        ) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            private val observer =  Observer<LifecycleOwner?> { viewLifecycleOwner ->
                observeViewLifecycle(viewLifecycleOwner)
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(observer)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
            }

            private fun observeViewLifecycle(viewLifecycleOwner: LifecycleOwner?) {
                // The LiveData emits null once the view is gone, and then there is nothing to
                // watch.
                viewLifecycleOwner ?: return
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        });
    }



    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws if this is read outside the view's lifetime, for example before
        // onCreateView returns.
        return binding ?: bindingClass.getMethod("bind", View::class.java)
                .invoke(null, thisRef.requireView())
                .let { it as T }
                .also { binding = it }
    }

}
