/*
 * Lets callers toggle loading and bind Rx streams to a lifecycle.
 */
package view

import com.trello.rxlifecycle2.LifecycleTransformer

interface LoadView {

    fun showLoading()
    fun hideLoading()
    fun <T> bindToLifecycle(): LifecycleTransformer<T>
}
