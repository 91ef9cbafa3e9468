/*
 * Lists what a presenter may ask of its screen; BaseActivity implements all of it, showing snack
 * messages as Toasts, toggling components through PackageManager and starting or stopping
 * LockService.
 */
package com.pelmetor.security.applock.ui;

import android.content.ComponentName;
import android.content.Context;

import com.pelmetor.security.applock.ui.dialog.AlertDialog;
import com.pelmetor.security.applock.ui.dialog.BaseDialogFragment;
import com.pelmetor.security.applock.ui.dialog.SnackBuilder;

/**
 * What every screen offers its presenter: messages, loading, keyboard, dialogs, launcher entries,
 * the main screen and the lock service.
 */
public interface BaseView {
    void showMessageDialog(String message);

    void showMessageDialog(AlertDialog.Builder builder);

    void showSnackMessage(String message);

    void showSnackMessage(SnackBuilder builder);

    void showLoading();

    void dismissLoading();

    void hideKeyboard();

    void showKeyboard();

    void showDialogFragment(BaseDialogFragment fragment, String tag);

    Context getViewContext();

    void focusDismissLoading();

    /**
     * BaseActivity enables the component without killing the app's process.
     */
    void enableComponent(ComponentName componentName);

    void disableComponent(ComponentName componentName);

    void gotoMainScreen();

    void disableLockService();

    void enableLockService();
}
