package com.aldano.base.presenter;

/**
 * Presenter bound to its view V and model M for its whole life.
 */
public class BasePresenter<V, M> {

    protected M model;
    private final V view;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }

    public BasePresenter(V view) {
        this(null, view);
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }
}
