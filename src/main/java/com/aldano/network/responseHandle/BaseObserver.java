package com.aldano.network.responseHandle;

import app.network.AppContextHolder;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for ApiService calls: a success code goes to onBaseSuccess, which hands the data to
 * onSuccess; an error code or a failed request becomes an ApiException, which the RetrofitProxy
 * may handle before onFailure.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    public abstract void onSuccess(T data);

    public void onFailure(ApiException e) {
    }

    /**
     * Overrides call super to keep onSuccess.
     */
    public void onBaseSuccess(BaseResponse<T> response) {
        onSuccess(response.getData());
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response != null && response.isSuccess()) {
            onBaseSuccess(response);
        } else {
            String msg = response == null ? null : response.getMsg();
            int code = response == null || response.getCode() == null ? 0 : response.getCode();
            ApiException e = new ApiException(new Throwable(msg), code);
            e.errorUserMsg = msg;
            dispatchError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        dispatchError(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    private void dispatchError(ApiException e) {
        if (!AppContextHolder.getProxy().onApiException(e)) {
            onFailure(e);
        }
    }
}
