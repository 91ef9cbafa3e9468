/*
 * Binds SettingFragment's two text views and four switches to their layout ids and attaches
 * debouncing click listeners that call the fragment's click handlers; unbind reverses all of it.
 * Each of the four toggles has two click sources: the switch itself and its container row both
 * call the same handler. Twelve views hold listeners, and each is kept in a field that is used
 * only in unbind, to clear its listener.
 */
package com.pelmetor.security.applock.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmetor.security.applock.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Views that hold listeners, each set in the constructor and cleared in unbind; the four switch
   * views are also stored on the fragment.
   */
  private View hidePatternView;

  private View lockNewAppView;

  private View notificationView;

  private View fingerprintView;

  /**
   * Container rows carry only a listener and have no matching field on the fragment.
   */
  private View notificationContainerView;

  private View fingerprintContainerView;

  private View patternContainerView;

  private View lockNewAppContainerView;

  private View advancedContainerView;

  private View exitTimeContainerView;

  private View passwordTypeContainerView;

  private View rateContainerView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and checks the view's class, throwing
    // IllegalStateException that names the field when either check fails.
    target.mTvTimeExit = Utils.findRequiredViewAsType(source, R.id.tv_exit_time_content, "field 'mTvTimeExit'", AppCompatTextView.class);
    target.mTvPasswordType = Utils.findRequiredViewAsType(source, R.id.tv_rest_password_content, "field 'mTvPasswordType'", AppCompatTextView.class);
    // The switch is found once and used for both the field and the listener, so the description
    // names both uses for the error a missing id raises.
    view = Utils.findRequiredView(source, R.id.swtich_hide_pattern, "field 'mSwitchHidePattern' and method 'onHidePatternClick'");
    // castView checks that the view already found is a SwitchCompat before it is stored on the
    // fragment.
    target.mSwitchHidePattern = Utils.castView(view, R.id.swtich_hide_pattern, "field 'mSwitchHidePattern'", SwitchCompat.class);
    hidePatternView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed, so a quick double tap calls onHidePatternClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHidePatternClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_lock_new, "field 'mSwitchLockNewApp' and method 'onLockNewAppClick'");
    target.mSwitchLockNewApp = Utils.castView(view, R.id.switch_lock_new, "field 'mSwitchLockNewApp'", SwitchCompat.class);
    lockNewAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLockNewAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_notification, "field 'mSwitchNotification' and method 'onNotificationClick'");
    target.mSwitchNotification = Utils.castView(view, R.id.switch_notification, "field 'mSwitchNotification'", SwitchCompat.class);
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_fingerprint, "field 'mSwitchFingerprint' and method 'onFingerprintClick'");
    target.mSwitchFingerprint = Utils.castView(view, R.id.switch_fingerprint, "field 'mSwitchFingerprint'", SwitchCompat.class);
    fingerprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFingerprintClick();
      }
    });
    // From here on only container rows are bound; they share handlers with the switches above,
    // e.g. container_notification and switch_notification both call onNotificationClick.
    view = Utils.findRequiredView(source, R.id.container_notification, "method 'onNotificationClick'");
    notificationContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_fingerprint, "method 'onFingerprintClick'");
    fingerprintContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFingerprintClick();
      }
    });
    // container_pattern is the hide-pattern row, so it calls onHidePatternClick.
    view = Utils.findRequiredView(source, R.id.container_pattern, "method 'onHidePatternClick'");
    patternContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHidePatternClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_lock_new, "method 'onLockNewAppClick'");
    lockNewAppContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLockNewAppClick();
      }
    });
    // The remaining four rows reach the presenter through their handlers and have no matching
    // switch.
    view = Utils.findRequiredView(source, R.id.container_advanced, "method 'onAdvancedClick'");
    advancedContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvancedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_exit_time, "method 'onExitTimeClick'");
    exitTimeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_reset_password, "method 'onPasswordTypeClick'");
    passwordTypeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_rate, "method 'onRateAppClick'");
    rateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateAppClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the fragment's view fields can
    // still be nulled after this.target is gone.
    SettingFragment target = this.target;
    // A second call throws instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so the fragment must not touch these views
    // once unbind has run.
    target.mTvTimeExit = null;
    target.mTvPasswordType = null;
    target.mSwitchHidePattern = null;
    target.mSwitchLockNewApp = null;
    target.mSwitchNotification = null;
    target.mSwitchFingerprint = null;

    // Each listener is removed before its field is dropped, so the views no longer reference the
    // fragment through the anonymous listeners.
    hidePatternView.setOnClickListener(null);
    hidePatternView = null;
    lockNewAppView.setOnClickListener(null);
    lockNewAppView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    fingerprintView.setOnClickListener(null);
    fingerprintView = null;
    notificationContainerView.setOnClickListener(null);
    notificationContainerView = null;
    fingerprintContainerView.setOnClickListener(null);
    fingerprintContainerView = null;
    patternContainerView.setOnClickListener(null);
    patternContainerView = null;
    lockNewAppContainerView.setOnClickListener(null);
    lockNewAppContainerView = null;
    advancedContainerView.setOnClickListener(null);
    advancedContainerView = null;
    exitTimeContainerView.setOnClickListener(null);
    exitTimeContainerView = null;
    passwordTypeContainerView.setOnClickListener(null);
    passwordTypeContainerView = null;
    rateContainerView.setOnClickListener(null);
    rateContainerView = null;
  }
}
