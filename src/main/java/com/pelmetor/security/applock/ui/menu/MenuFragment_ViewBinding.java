package com.pelmetor.security.applock.ui.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmetor.security.applock.R;

/**
 * Binds the two menu fields and routes all twelve menu items to onMenuItemClick. Each view is kept
 * in a field so that unbind can detach its listener.
 */
public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  private View view2131298345;

  private View view2131298350;

  private View view2131298352;

  private View view2131298347;

  private View view2131298344;

  private View view2131298351;

  private View view2131298346;

  private View view2131298340;

  private View view2131298348;

  private View view2131298342;

  private View view2131298341;

  private View view2131298343;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the description string in its message,
    // when the layout lacks this id. castView throws if the view is not an AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.tv_item_app_list, "field 'mTvAppList' and method 'onMenuItemClick'");
    target.mTvAppList = Utils.castView(view, R.id.tv_item_app_list, "field 'mTvAppList'", AppCompatTextView.class);
    view2131298345 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. This guards against opening the same screen twice on a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_selfie, "field 'mTvSelfie' and method 'onMenuItemClick'");
    target.mTvSelfie = Utils.castView(view, R.id.tv_item_selfie, "field 'mTvSelfie'", AppCompatTextView.class);
    view2131298350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    // The remaining items are only click targets and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_item_upgrade, "method 'onMenuItemClick'");
    view2131298352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_fake_cover, "method 'onMenuItemClick'");
    view2131298347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_advanced_protection, "method 'onMenuItemClick'");
    view2131298344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_setting, "method 'onMenuItemClick'");
    view2131298351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_cleaner, "method 'onMenuItemClick'");
    view2131298346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_ad_family, "method 'onMenuItemClick'");
    view2131298340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_file_vault, "method 'onMenuItemClick'");
    view2131298348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_ad_grface, "method 'onMenuItemClick'");
    view2131298342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_ad_filemanager, "method 'onMenuItemClick'");
    view2131298341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_ad_sharef, "method 'onMenuItemClick'");
    view2131298343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure during the teardown below still makes a later
    // unbind throw.
    this.target = null;

    target.mTvAppList = null;
    target.mTvSelfie = null;

    // Removing each listener drops its anonymous class's reference to the fragment, so the views
    // no longer keep it alive.
    view2131298345.setOnClickListener(null);
    view2131298345 = null;
    view2131298350.setOnClickListener(null);
    view2131298350 = null;
    view2131298352.setOnClickListener(null);
    view2131298352 = null;
    view2131298347.setOnClickListener(null);
    view2131298347 = null;
    view2131298344.setOnClickListener(null);
    view2131298344 = null;
    view2131298351.setOnClickListener(null);
    view2131298351 = null;
    view2131298346.setOnClickListener(null);
    view2131298346 = null;
    view2131298340.setOnClickListener(null);
    view2131298340 = null;
    view2131298348.setOnClickListener(null);
    view2131298348 = null;
    view2131298342.setOnClickListener(null);
    view2131298342 = null;
    view2131298341.setOnClickListener(null);
    view2131298341 = null;
    view2131298343.setOnClickListener(null);
    view2131298343 = null;
  }
}
