package com.aldano.base.rx;

import app.rx.RxTransformers;
import io.reactivex.ObservableTransformer;
import view.LoadView;

/**
 * Thread switching for requests, with the view's error handling and, optionally, its loading
 * state.
 */
public class RxTransformer {

    public static <T> ObservableTransformer<T, T> transform(LoadView view) {
        return RxTransformers.composeTransformer(view);
    }

    public static <T> ObservableTransformer<T, T> transformWithLoading(LoadView view) {
        return RxTransformers.loadingTransformer(view);
    }
}
