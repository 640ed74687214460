/*
 * Reusable RxJava 2 transformers: the static apply methods build the operator chains, and the
 * three factory methods wrap them as ObservableTransformer lambdas for use with compose. Each
 * chain subscribes upstream on the io scheduler and delivers results on the Android main thread.
 * The LoadView variants also tie disposal to the view's lifecycle through bindToLifecycle, and the
 * loading variant shows and hides a loading indicator around the subscription.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import view.LoadView;

public class RxTransformers {

    public static ObservableSource applySchedulers(Observable upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static ObservableSource applyCompose(LoadView loadView, Observable upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(loadView.bindToLifecycle());

    }

    public static ObservableSource applyLoading(LoadView loadView, Observable upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(loadView, (Disposable) disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(loadView::hideLoading)
                .compose(loadView.bindToLifecycle());

    }

    /**
     * The Disposable is received only to match the doOnSubscribe callback and is not used.
     */
    public static void showLoadingOnSubscribe(LoadView loadView, Disposable disposable) throws Exception {
        loadView.showLoading();
    }

    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> applySchedulers(upstream);
    }

    public static <T> ObservableTransformer<T, T> composeTransformer(LoadView loadView) {
        return upstream -> applyCompose(loadView, upstream);
    }

    public static <T> ObservableTransformer<T, T> loadingTransformer(LoadView loadView) {
        return upstream -> applyLoading(loadView, upstream);
    }

}
