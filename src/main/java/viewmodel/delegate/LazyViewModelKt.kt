/*
 * Reified shortcuts that build a LazyViewModel in which one activity or fragment serves as loading
 * view, lifecycle owner and store owner at once.
 */
package viewmodel.delegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.viewmodel.BaseViewModel

inline fun <reified VM : BaseViewModel> LifecycleOwner.lazyActivityViewModel(
    activity: BaseActivity,
    factory: ViewModelProvider.Factory? = null
): Lazy<VM> =
    LazyViewModel(activity, activity, activity, VM::class, factory)

/**
 * The view model is scoped to the fragment's own store, not to its activity's.
 */
inline fun <reified VM : BaseViewModel> LifecycleOwner.lazyFragmentViewModel(
    fragment: BaseFragment,
    factory: ViewModelProvider.Factory? = null
): Lazy<VM> =
    LazyViewModel(fragment, fragment, fragment, VM::class, factory)
