/*
 * Holds one lazily created ViewModelStore shared by a set of lifecycle hosts. register adds each
 * host once and watches its lifecycle. When a host reaches ON_DESTROY it is dropped, and when the
 * last one goes, the ViewModels are cleared and this VMStore is removed from vMStores. The
 * ViewModelStore is only created on first read of viewModelStore.
 */
package com.aldano.common.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class VMStore : ViewModelStoreOwner {

    private var modelStore: ViewModelStore? = null

    private val hosts = arrayListOf<LifecycleOwner>()

    fun register(host: LifecycleOwner) {
        if (!hosts.contains(host)) {
            hosts.add(host)
            host.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        host.lifecycle.removeObserver(this)
                        hosts.remove(host)
                        if (hosts.isEmpty()) {
                            // 所有宿主都已销毁，清理并移除该作用域的 ViewModelStore
                            val vmStoreEntry =
                                vMStores.entries.find { it.value == this@VMStore }
                            if (vmStoreEntry != null) {
                                modelStore?.clear()
                                vMStores.remove(vmStoreEntry.key)
                            }
                        }
                    }
                }
            })
        }
    }

    override val viewModelStore: ViewModelStore
        get() {
            if (modelStore == null) {
                modelStore = ViewModelStore()
            }
            return modelStore!!
        }

}
