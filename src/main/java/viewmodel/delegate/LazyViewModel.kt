/*
 * Resolves a view model lazily from a store owner and caches it, forwarding its loading state to a
 * loading view. The first read of value builds the instance and starts observing, and later reads
 * return the cached one.
 */
package viewmodel.delegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.aldano.common.base.viewmodel.BaseViewModel
import view.LoadView
import kotlin.reflect.KClass

class LazyViewModel<VM : BaseViewModel> constructor(
    private val baseView: LoadView,
    private val lifecycleOwner: LifecycleOwner,
    private val storeOwner: ViewModelStoreOwner,
    private val viewModelClass: KClass<VM>,
    private val factory: ViewModelProvider.Factory? = null
) : Lazy<VM> {

    private var viewModelInstance: VM? = null

    override fun isInitialized() = viewModelInstance != null

    override val value: VM
        get() {
            var viewModel = viewModelInstance
            if (viewModel == null) {
                val viewModelStore = storeOwner.viewModelStore
                // Without a factory, NewInstanceFactory needs a public no-argument constructor;
                // the store hands back any instance it already holds for this class.
                viewModel = ViewModelProvider(
                    viewModelStore,
                    factory ?: ViewModelProvider.NewInstanceFactory()
                ).get(viewModelClass.java)
                viewModelInstance = viewModel

                // Registered once, at creation, and tied to lifecycleOwner, so it stops when that
                // owner is destroyed.
                viewModel.loadingLiveData.observe(lifecycleOwner) { onLoadingChanged(it) }
            }
            return viewModel
        }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            baseView.showLoading()
        } else {
            baseView.hideLoading()
        }
    }

}
