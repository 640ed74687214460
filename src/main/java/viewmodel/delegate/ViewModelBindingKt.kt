/*
 * Lets an Rx subscription be handed to a view model for disposal.
 */
package viewmodel.delegate

import com.aldano.common.base.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable

fun Disposable.bindTo(viewModel: BaseViewModel) {
    viewModel.addDisposable(this)
}
