package observer

import app.network.AppContextHolder
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer for ApiService calls: a success code hands data to [onSuccess]; an error code or a
 * failed request becomes an [ApiException], which the RetrofitProxy may handle before [onError].
 */
abstract class ApiObserver<T> : Observer<BaseResponse<out T>> {

    abstract fun onSuccess(data: T?)

    abstract fun onError(e: ApiException?)

    /**
     * Every response passes here; overrides call super to keep the dispatch.
     */
    open fun onResponse(response: BaseResponse<T>?) {
        if (response != null && response.isSuccess) {
            onSuccess(response.data)
        } else {
            onCodeError(response)
        }
    }

    /**
     * A response whose code is not the success code.
     */
    open fun onCodeError(response: BaseResponse<T>?) {
        val e = ApiException(Throwable(response?.msg), response?.code ?: 0)
        e.errorUserMsg = response?.msg
        dispatchError(e)
    }

    override fun onSubscribe(d: Disposable) {
    }

    // BaseResponse is only read, so a response of a subtype of T passes as is.
    @Suppress("UNCHECKED_CAST")
    override fun onNext(response: BaseResponse<out T>) {
        onResponse(response as BaseResponse<T>)
    }

    override fun onError(e: Throwable) {
        dispatchError(ApiException.handleException(e))
    }

    override fun onComplete() {
    }

    private fun dispatchError(e: ApiException) {
        if (!AppContextHolder.proxy.onApiException(e)) {
            // Typed nullable so the call picks onError(ApiException?) over onError(Throwable).
            val error: ApiException? = e
            onError(error)
        }
    }
}
