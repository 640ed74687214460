/*
 * Lets several lifecycle owners share ViewModels by scope name. Each call finds or creates the
 * VMStore for that name in vMStores, registers the caller as a host, and returns a lazy delegate
 * that resolves the ViewModel from that store. Owners using the same name get the same instance
 * until every registered host is destroyed; the next call then starts a fresh store.
 */
package com.aldano.common.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.aldano.common.base.viewmodel.BaseViewModel
import viewmodel.delegate.LazyViewModel
import view.LoadView

val vMStores = hashMapOf<String, VMStore>()//作用域和vmStore的映射，外部一般根据这个映射进行共享vm

inline fun <reified VM : BaseViewModel> LifecycleOwner.shareBaseViewModels(
    scopeName: String,
    baseView: LoadView,
    factory: ViewModelProvider.Factory? = null
): Lazy<VM> {
    val vmStore = if (vMStores.keys.contains(scopeName)) {
        vMStores[scopeName]!!
    } else {
        VMStore().apply { vMStores[scopeName] = this }
    }
    // register skips an owner it already holds, so repeated calls from one owner add only one
    // destroy observer.
    vmStore.register(this)
    return LazyViewModel(baseView, this,object: ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore
            get() = vmStore.viewModelStore
    }, VM::class, factory)
}


inline fun <reified VM : ViewModel> LifecycleOwner.shareViewModels(
    scopeName: String,
    factory: ViewModelProvider.Factory? = null
): Lazy<VM> {
    val vmStore = if (vMStores.keys.contains(scopeName)) {
        vMStores[scopeName]!!
    } else {
        VMStore().apply { vMStores[scopeName] = this }
    }
    vmStore.register(this)
    return ViewModelLazy(
        VM::class,
        { vmStore.viewModelStore },
        { factory ?: ViewModelProvider.NewInstanceFactory() })
}
