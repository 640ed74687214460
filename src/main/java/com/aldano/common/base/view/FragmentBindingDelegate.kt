/*
 * A delegate that binds the fragment's existing view on first read by calling the binding class's
 * static bind(View). It watches the view lifecycle and drops the binding on ON_DESTROY, so a
 * recreated view gets a fresh binding. Reading it before the view exists fails in
 * getViewLifecycleOwner or requireView.
 */
package com.aldano.common.base.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(private val viewBindingClass: Class<VB>) :
    ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null
    private var initialized = false

    fun requireBinding(): VB {
        return binding!!
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        if (!initialized) {
            thisRef.getViewLifecycleOwner().lifecycle.addObserver(object : LifecycleObserver{
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    // Resetting the flag makes the next read add a new observer and bind the new
                    // view.
                    binding = null
                    initialized = false
                }
            })
            val bindingMethod = viewBindingClass.getMethod("bind", View::class.java)
            binding = bindingMethod.invoke(null, thisRef.requireView()) as VB
            initialized = true
        }
        // Non-null here, because the branch above has just set the binding or an earlier read did.
        return requireBinding()
    }
}
