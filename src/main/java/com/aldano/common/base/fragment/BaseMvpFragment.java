package com.aldano.common.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A fragment with a presenter. The presenter is created in onCreate, after restoreState has read
 * the arguments it is built from.
 */
public abstract class BaseMvpFragment<P> extends BaseFragment {

    public P presenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    /**
     * No further page is requested while the loading indicator is showing.
     */
    public boolean isLoadingBlocked() {
        return isLoading();
    }
}
