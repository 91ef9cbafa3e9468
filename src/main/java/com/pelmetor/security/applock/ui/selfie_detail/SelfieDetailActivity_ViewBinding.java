/*
 * Binds SelfieDetailActivity's five view fields and routes the share button's click to
 * onShareClick; unbind reverses this once and throws if called again.
 */
package com.pelmetor.security.applock.ui.selfie_detail;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.view.HeaderBar;

public final class SelfieDetailActivity_ViewBinding implements Unbinder {
  private SelfieDetailActivity target;

  private View floatShareView;

  @UiThread
  public SelfieDetailActivity_ViewBinding(SelfieDetailActivity target) {
    // Searches the whole window through the decor view, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfieDetailActivity_ViewBinding(final SelfieDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, failing at bind time with the field
    // name if the id is missing or the view has another type.
    target.mImgSelfice = Utils.findRequiredViewAsType(source, R.id.img_selfice, "field 'mImgSelfice'", PhotoView.class);
    target.mImgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'mImgAppIcon'", AppCompatImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", AppCompatTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", AppCompatTextView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeader'", HeaderBar.class);
    view = Utils.findRequiredView(source, R.id.float_share, "method 'onShareClick'");
    floatShareView = view;
    // Only the share button gets a listener here; header clicks reach the activity through
    // HeaderBar.setListener instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelfieDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSelfice = null;
    target.mImgAppIcon = null;
    target.mTvMessage = null;
    target.mTvTime = null;
    target.mHeader = null;

    // Clearing the listener drops its captured reference to the activity.
    floatShareView.setOnClickListener(null);
    floatShareView = null;
  }
}
