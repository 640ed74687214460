/*
 * Lazily fetches a BaseViewModel from the store owner's ViewModelStore. On first access it wires
 * the view model's loadingLiveData to the LoadView's showLoading and hideLoading.
 */
package com.aldano.base.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import view.LoadView
import kotlin.reflect.KClass

class BaseViewModelLazy<VM : BaseViewModel>(
    private val baseView: LoadView,
    private val lifecycleOwner: LifecycleOwner,
    private val storeOwner: ViewModelStoreOwner,
    private val viewModelClass: KClass<VM>,
    private val factory: ViewModelProvider.Factory? = null
) : Lazy<VM> {

    private var cached: VM? = null

    override val value: VM
        get(){
            val viewModel = cached
            if (viewModel != null) {
                return viewModel
            }
            // Without a factory, NewInstanceFactory is used, which needs VM to have a no-argument
            // constructor.
            val viewModel2 = ViewModelProvider(storeOwner.viewModelStore, factory ?: ViewModelProvider.NewInstanceFactory()).get(viewModelClass.java)
            // This is cached before observing, so later reads return early and each Lazy instance
            // adds the loading observer only once.
            cached = viewModel2
            viewModel2.loadingLiveData.observe(lifecycleOwner){
                if(it){
                    baseView.showLoading()
                }else{
                    baseView.hideLoading()
                }
            }
            return viewModel2
        }

    override fun isInitialized(): Boolean {
        return cached != null
    }
}
