package com.shop.base.mvp;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * MVP presenter base: holds the attached view and the lifecycle its requests are bound to.
 * Subclasses read them under the names view, mView or mvpView and provider, mProvider,
 * lifecycle or tag; all are set on attach and cleared on detach. The requests take the lifecycle as
 * an activity's; a fragment's binds the same way.
 */
public class BasePresenter<V> {

    public V view;
    public V mView;
    public V mvpView;

    public LifecycleProvider<ActivityEvent> provider;
    public LifecycleProvider<ActivityEvent> mProvider;
    public LifecycleProvider<ActivityEvent> lifecycle;
    public LifecycleProvider<ActivityEvent> tag;

    @SuppressWarnings("unchecked")
    public void attachView(LifecycleProvider provider, V view) {
        this.view = view;
        this.mView = view;
        this.mvpView = view;
        this.provider = provider;
        this.mProvider = provider;
        this.lifecycle = provider;
        this.tag = provider;
    }

    public void detachView() {
        view = mView = mvpView = null;
        provider = mProvider = lifecycle = tag = null;
    }

    /** The fragments' name for attachView. */
    public void attach(LifecycleProvider provider, V view) {
        attachView(provider, view);
    }

    /** The fragments' name for detachView. */
    public void detach() {
        detachView();
    }
}
