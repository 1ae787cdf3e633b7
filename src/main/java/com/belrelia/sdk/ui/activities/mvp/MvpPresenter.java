package com.belrelia.sdk.ui.activities.mvp;

/** A screen's presenter; the screen attaches itself as the view. */
public interface MvpPresenter<V> {
    void onAttachView(V view);
}
