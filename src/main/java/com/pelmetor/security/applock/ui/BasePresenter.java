/*
 * Contract for a presenter, which gets its screen's view through onAttach.
 */
package com.pelmetor.security.applock.ui;

public interface BasePresenter<V extends BaseView> {
    void onAttach(V view);
}
