package com.jaydenxiao.common.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view, the context requests show their dialog on, and the requests to dispose on detach.
 * Built by GenericTypeUtils through the no-arg constructor.
 */
public abstract class BasePresenter<V extends BaseView> {
    public V mView;
    public Context context;
    public Activity activity;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** The context falls back to activity, then to the view itself when it is a Fragment or a Context. */
    @SuppressWarnings("unchecked")
    public void attachView(BaseView view) {
        mView = (V) view;
        if (context == null) context = activity != null ? activity
                : view instanceof Fragment ? ((Fragment) view).getActivity()
                : view instanceof Context ? (Context) view : null;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void detachView() {
        disposables.clear();
        mView = null;
    }
}
