/*
 * Gives view models a shared Rx setup for Retrofit calls. The transformers move work to the io
 * scheduler and deliver results on the main thread. They toggle loadingLiveData around each call
 * and pass items through liftHandleResult. Streams end with the view model in two ways: transform
 * uses bind(), which stops them when onCleared emits CLEAR_EVENT, and other subscriptions can be
 * handed to addDispose.
 */
package com.aldano.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldano.network.RetrofitHelper
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import io.reactivex.ObservableOperator
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Response

open class BaseViewModel : ViewModel() {

    /**
     * onCleared pushes this value into lifecycleSubject, and bind() waits for exactly this value.
     */
    val CLEAR_EVENT = 100

    private val compositeDisposable = CompositeDisposable()
    /**
     * A BehaviorSubject replays its latest value, so a stream bound after CLEAR_EVENT was emitted
     * ends as soon as it subscribes.
     */
    private val lifecycleSubject = BehaviorSubject.create<Int>()

    /**
     * This is true while a call made with showLoading is running; BaseViewModelLazy observes it to
     * show or hide the loading view.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    fun addDispose(dispose: Disposable){
        compositeDisposable.add(dispose)
    }

    override fun onCleared() {
        if(!compositeDisposable.isDisposed){
            compositeDisposable.dispose()
        }
        // This is emitted after disposing, so streams built with bind() complete even if they were
        // never passed to addDispose.
        lifecycleSubject.onNext(CLEAR_EVENT)
        super.onCleared()
    }

    fun <T> bind(): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, CLEAR_EVENT)
    }

    fun <T> transform(
        showLoading: Boolean = true
    ): ObservableTransformer<T, T>? {
        // bind() sits before the lift, so clearing the view model stops upstream and
        // liftHandleResult forwards onComplete downstream.
        return ObservableTransformer { observable ->
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if(showLoading){
                        loadingLiveData.postValue(true)
                    }
                }
                .doFinally {
                    // doFinally runs on completion, error or disposal, so the flag is cleared
                    // however the stream ends.
                    if(showLoading){
                        loadingLiveData.postValue(false)
                    }
                }
                .compose(bind())
                .lift(liftHandleResult<T,T>())
        }
    }

    fun <T> transformWithoutBind(
        showLoading: Boolean = true
    ): ObservableTransformer<T, T>? {
        // This is the same chain without bind(), so the caller must keep the Disposable, for
        // example through autoDispose.
        return ObservableTransformer { observable ->
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if(showLoading){
                        loadingLiveData.postValue(true)
                    }
                }
                .doFinally {
                    if(showLoading){
                        loadingLiveData.postValue(false)
                    }
                }
                .lift(liftHandleResult<T,T>())
        }
    }


    // Unwraps Retrofit responses and turns failures into ApiException errors
    fun<T,R> liftHandleResult(): ObservableOperator<T,R> {
        // Each upstream item must be a Retrofit Response whose body is a BaseResponse; on success
        // the BaseResponse itself is emitted, not the Response.
        return ObservableOperator{
            object: Observer<Any?> {
                override fun onSubscribe(d: Disposable) {
                    (it as Observer<Any>).onSubscribe(d)
                }

                override fun onNext(r: Any) {
                    val response = r as Response<*>
                    if(response.isSuccessful){
                        val baseResponse = response.body() as BaseResponse<*>?
                        if(baseResponse == null){
                            // A successful HTTP status with an empty body is reported as an error
                            // built from a NullPointerException.
                            val e = ApiException.handleException(NullPointerException())
                            e.errorMessage = e.errorUserMsg
                            it.onError(e)
                            return
                        }
                        if(baseResponse.isSuccess()){
                            (it as Observer<Any>).onNext(baseResponse)
                        }else{
                            // A missing code becomes 0; for example, msg "denied" with a null code
                            // gives an ApiException with code 0 and errorUserMsg "denied".
                            val e = ApiException(Throwable(baseResponse.msg), baseResponse.code ?: 0)
                            e.errorUserMsg =  baseResponse.msg
                            // If the proxy's error call returns true, nothing is emitted for this
                            // item.
                            if(!RetrofitHelper.getProxy().error(e)){
                                e.errorMessage = e.errorUserMsg
                                it.onError(e)
                            }
                        }
                    }else{
                        // A 404 reply, for example, yields an ApiException with code 404 and the
                        // HTTP reason phrase as its message.
                        val e = ApiException(Throwable(response.message()), response.code())
                        e.errorMessage = e.errorUserMsg
                        it.onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    // Upstream failures such as network exceptions are converted by
                    // handleException and given the user text as errorMessage.
                    val exception = ApiException.handleException(e)
                    exception.errorMessage = exception.errorUserMsg
                    it.onError(exception)
                }

                override fun onComplete() {
                    it.onComplete()
                }
            }
        }
    }

}
