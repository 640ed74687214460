/*
 * Gives view models a shared pipeline for network calls. transform or transformWithoutBind runs
 * the work on an io thread and delivers results on the main thread. It sets loadingLiveData around
 * each subscription and lifts errorTransformer last, so each Response becomes its BaseResponse
 * body or an ApiException error. transform also ends the stream once onCleared pushes clearEvent
 * into lifecycleSubject. addDisposable is the other way to tie work to the view model, and
 * onCleared disposes those subscriptions before it signals the subject.
 */
package com.aldano.common.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import io.reactivex.ObservableOperator
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import app.network.AppContextHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Response
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle

open class BaseViewModel : ViewModel() {

    /**
     * Value pushed into lifecycleSubject on clear; bindUntilClear waits for exactly this value, so
     * both uses must stay the same.
     */
    val clearEvent = 100
    private val disposables = CompositeDisposable()
    /**
     * Being a BehaviorSubject, it replays clearEvent, so a stream bound with bindUntilClear after
     * onCleared ends at once.
     */
    private val lifecycleSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Posted true when a loading stream subscribes and false when it ends; with two overlapping
     * requests, the first to finish already posts false.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    public override fun onCleared() {
        if (!this.disposables.isDisposed) {
            this.disposables.dispose()
        }
        // Sent after disposing, this ends every stream composed with bindUntilClear.
        lifecycleSubject.onNext(clearEvent)
        super.onCleared()
    }

    fun addDisposable(dispose: Disposable) {
        disposables.add(dispose)
    }

    fun <T> bindUntilClear(): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(this.lifecycleSubject, this.clearEvent)
    }

    /**
     * 将Response解包为body并统一处理错误
     */
    open fun <T, R> errorTransformer(): ObservableOperator<T, R> {
        // Upstream items must be retrofit Response objects whose body is a BaseResponse, or the
        // cast in onNext throws.
        return ObservableOperator { observer ->
            object : Observer<R> {
                // Set once an error has gone downstream, so that the upstream onComplete that
                // follows is not forwarded after onError.
                private var done = false

                override fun onError(e: Throwable) {
                    //未连接网络等错误会进入该回调
                    val apiException = ApiException.handleException(e)
                    // Copies the user message into errorMessage, as every error path here does, so
                    // observers read one field.
                    apiException.errorMessage = apiException.errorUserMsg
                    observer.onError(apiException)
                }

                override fun onNext(r: R & Any) {
                    var res = r as Response<*>
                    //请求成功(200)
                    if (res.isSuccessful()) {
                        val baseResponse = res.body() as BaseResponse<*>?
                        if (baseResponse != null) {
                            //用户请求处理的成功
                            if (baseResponse.isSuccess()) {
                                // The whole BaseResponse is emitted, not a field of it, through an
                                // unchecked cast to T.
                                @Suppress("UNCHECKED_CAST")
                                observer.onNext((baseResponse as T)!!)
                            } else {
                                // A null code becomes 0: code null with msg "x" gives
                                // ApiException(Throwable("x"), 0).
                                val apiException = ApiException(Throwable(baseResponse.msg), baseResponse.code ?: 0)
                                apiException.errorUserMsg = baseResponse.msg
                                // If the proxy returns true, nothing is emitted and done stays
                                // false, so the stream completes without an item.
                                if (!AppContextHolder.proxy.onApiException(apiException)) {
                                    done = true
                                    apiException.errorMessage = apiException.errorUserMsg
                                    observer.onError(apiException)
                                }
                            }
                        } else {
                            // A 2xx response with no body is reported as the error handleException
                            // builds for a NullPointerException.
                            done = true
                            val apiException = ApiException.handleException(
                                    kotlin.NullPointerException()
                            )
                            apiException.errorMessage = apiException.errorUserMsg
                            observer.onError(apiException)
                        }

                    } else {//所有非200的网络请求都会走到这里
                        // Any status outside 200..299, e.g. 404, becomes an ApiException with
                        // res.message() and code 404.
                        done = true
                        val apiException = ApiException(Throwable(res.message()), res.code())
                        apiException.errorMessage = apiException.errorUserMsg
                        observer.onError(apiException)
                    }

                }

                override fun onComplete() {
                    if (!done) observer.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    observer.onSubscribe(d)
                }
            }
        }
    }



    /**
     * loading和绑定生命周期的Transformer
     */
    open fun <T> transform(showLoading: Boolean = true): ObservableTransformer<T, T> {
        // postValue is used because doOnSubscribe and doFinally can run off the main thread.
        // errorTransformer is lifted after the lifecycle binding, so its errors reach the
        // subscriber on the main thread.
        return ObservableTransformer<T, T> { observable ->
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable ->
                        if (showLoading) loadingLiveData.postValue(true)
                    }
                    .doFinally {
                        if (showLoading) loadingLiveData.postValue(false)
                    }
                    .compose(bindUntilClear())
                    .lift(errorTransformer())
        }
    }

    /**
     * 只绑定loading
     */
    open fun <T> transformWithoutBind(showLoading: Boolean = true): ObservableTransformer<T, T> {
        // Same chain as transform without bindUntilClear, so the stream keeps running after
        // onCleared unless the caller disposes it or passes it to addDisposable.
        return ObservableTransformer<T, T> { observable ->
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable ->
                        if (showLoading) loadingLiveData.postValue(true)
                    }
                    .doFinally {
                        if (showLoading) loadingLiveData.postValue(false)
                    }
                    .lift(errorTransformer())
        }
    }

}
