/*
 * Wires a HeaderBar to its inflated layout. The constructor looks up each required child view,
 * stores it in the matching HeaderBar field and attaches debouncing click listeners that forward
 * to the header's click methods. unbind reverses this by nulling the header's fields and detaching
 * the listeners. It may be called only once.
 */
package com.pelmetor.security.applock.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmetor.security.applock.R;

public class HeaderBar_ViewBinding implements Unbinder {
  private HeaderBar target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the header's own
   * fields are nulled.
   */
  private View imgBtnLeftView;

  private View imgBtnRight1View;

  private View imgBtnRight2View;

  private View imgBtnClearSearchView;

  @UiThread
  public HeaderBar_ViewBinding(HeaderBar target) {
    // Uses the header itself as the root in which child views are searched.
    this(target, target);
  }

  @UiThread
  public HeaderBar_ViewBinding(final HeaderBar target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is absent or has the
    // wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_btn_left, "field 'mImgBtnLeft' and method 'onMenuClick'");
    target.mImgBtnLeft = Utils.castView(view, R.id.img_btn_left, "field 'mImgBtnLeft'", AppCompatImageButton.class);
    imgBtnLeftView = view;
    // The debouncing wrapper ignores rapid repeat clicks before forwarding to the header's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_right1, "field 'mImgBtnRight1' and method 'onRight1Click'");
    target.mImgBtnRight1 = Utils.castView(view, R.id.img_btn_right1, "field 'mImgBtnRight1'", AppCompatImageButton.class);
    imgBtnRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view, which the header passes on to
        // onHeaderRight1.
        target.onRight1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_right2, "field 'mImgBtnRight2' and method 'onRight2Click'");
    target.mImgBtnRight2 = Utils.castView(view, R.id.img_btn_right2, "field 'mImgBtnRight2'", AppCompatImageButton.class);
    imgBtnRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight2Click();
      }
    });
    target.mContainerMain = Utils.findRequiredView(source, R.id.container_header_main, "field 'mContainerMain'");
    target.mContainerSearch = Utils.findRequiredView(source, R.id.container_header_search, "field 'mContainerSearch'");
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", AppCompatEditText.class);
    target.mBadge = Utils.findRequiredView(source, R.id.img_header_badge, "field 'mBadge'");
    // The clear-search button has no field on the header; only its click is bound, so this
    // reference is the only way to detach it.
    view = Utils.findRequiredView(source, R.id.img_btn_clear_search, "method 'onDisableSearchClick'");
    imgBtnClearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisableSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderBar target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mImgBtnLeft = null;
    target.mImgBtnRight1 = null;
    target.mImgBtnRight2 = null;
    target.mContainerMain = null;
    target.mContainerSearch = null;
    target.mEdtSearch = null;
    target.mBadge = null;

    // Detaching the listeners stops these views from calling back into the header after unbinding.
    imgBtnLeftView.setOnClickListener(null);
    imgBtnLeftView = null;
    imgBtnRight1View.setOnClickListener(null);
    imgBtnRight1View = null;
    imgBtnRight2View.setOnClickListener(null);
    imgBtnRight2View = null;
    imgBtnClearSearchView.setOnClickListener(null);
    imgBtnClearSearchView = null;
  }
}
