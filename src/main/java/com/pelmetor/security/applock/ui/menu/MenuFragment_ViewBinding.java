/*
 * Connects MenuFragment to its inflated menu layout. The constructor finds each of the twelve
 * clickable entries by id, stores the app-list and selfie entries in the fragment's mTvAppList and
 * mTvSelfie fields, and routes every entry's click to onMenuItemClick. Each found view is also
 * kept in a field here so that unbind can later detach its listener and drop the reference. unbind
 * may run only once per instance.
 */
package com.pelmetor.security.applock.ui.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmetor.security.applock.R;

public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MenuFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for each view field below.
   */
  private View itemAppListView;

  private View itemSelfieView;

  private View itemUpgradeView;

  private View itemFakeCoverView;

  private View itemAdvancedProtectionView;

  private View itemSettingView;

  private View itemCleanerView;

  private View itemAdFamilyView;

  private View itemFileVaultView;

  private View itemAdGrfaceView;

  private View itemAdFilemanagerView;

  private View itemAdSharefView;

  /**
   * Expects source to be the fragment's root view; tv_item_moreapp is not bound here because
   * onViewCreated gives it its own listener.
   */
  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // missing, so a layout without this entry fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_item_app_list, "field 'mTvAppList' and method 'onMenuItemClick'");
    // castView fails with a descriptive error if the found view is not an AppCompatTextView.
    target.mTvAppList = Utils.castView(view, R.id.tv_item_app_list, "field 'mTvAppList'", AppCompatTextView.class);
    itemAppListView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a runnable
    // posted on the view has run, so a quick double tap reaches onMenuItemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_selfie, "field 'mTvSelfie' and method 'onMenuItemClick'");
    target.mTvSelfie = Utils.castView(view, R.id.tv_item_selfie, "field 'mTvSelfie'", AppCompatTextView.class);
    itemSelfieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    // Entries from here on are bound only for clicks; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_item_upgrade, "method 'onMenuItemClick'");
    itemUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_fake_cover, "method 'onMenuItemClick'");
    itemFakeCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_advanced_protection, "method 'onMenuItemClick'");
    itemAdvancedProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_setting, "method 'onMenuItemClick'");
    itemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_cleaner, "method 'onMenuItemClick'");
    itemCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_ad_family, "method 'onMenuItemClick'");
    itemAdFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_file_vault, "method 'onMenuItemClick'");
    itemFileVaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_ad_grface, "method 'onMenuItemClick'");
    itemAdGrfaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_ad_filemanager, "method 'onMenuItemClick'");
    itemAdFilemanagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_ad_sharef, "method 'onMenuItemClick'");
    itemAdSharefView = view;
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
    // The target is read into a local before the field is cleared, so the fragment's fields can
    // still be nulled afterwards.
    MenuFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAppList = null;
    target.mTvSelfie = null;

    // Removing each listener drops the anonymous listener's captured reference to the fragment, so
    // views that outlive the binding do not keep it reachable.
    itemAppListView.setOnClickListener(null);
    itemAppListView = null;
    itemSelfieView.setOnClickListener(null);
    itemSelfieView = null;
    itemUpgradeView.setOnClickListener(null);
    itemUpgradeView = null;
    itemFakeCoverView.setOnClickListener(null);
    itemFakeCoverView = null;
    itemAdvancedProtectionView.setOnClickListener(null);
    itemAdvancedProtectionView = null;
    itemSettingView.setOnClickListener(null);
    itemSettingView = null;
    itemCleanerView.setOnClickListener(null);
    itemCleanerView = null;
    itemAdFamilyView.setOnClickListener(null);
    itemAdFamilyView = null;
    itemFileVaultView.setOnClickListener(null);
    itemFileVaultView = null;
    itemAdGrfaceView.setOnClickListener(null);
    itemAdGrfaceView = null;
    itemAdFilemanagerView.setOnClickListener(null);
    itemAdFilemanagerView = null;
    itemAdSharefView.setOnClickListener(null);
    itemAdSharefView = null;
  }
}
