/*
 * Binds TimeExitDialog's three item text views to its fields and gives each one a debouncing
 * listener that passes the clicked view to onItemClick, which picks the exit time from the view
 * id. unbind clears both the fields and the listeners.
 */
package com.pelmetor.security.applock.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmetor.security.applock.R;

public class TimeExitDialog_ViewBinding implements Unbinder {
  private TimeExitDialog target;

  /**
   * Kept so that unbind can remove the listener it attached.
   */
  private View item1View;

  private View item2View;

  private View item3View;

  @UiThread
  public TimeExitDialog_ViewBinding(final TimeExitDialog target, View source) {
    this.target = target;

    View view;
    // Each item view is both a field and a click source; the description names both uses for the
    // error thrown if tv_item_1 is missing.
    view = Utils.findRequiredView(source, R.id.tv_item_1, "field 'mTvItem1' and method 'onItemClick'");
    // castView throws if the view is not an AppCompatTextView.
    target.mTvItem1 = Utils.castView(view, R.id.tv_item_1, "field 'mTvItem1'", AppCompatTextView.class);
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_2, "field 'mTvItem2' and method 'onItemClick'");
    target.mTvItem2 = Utils.castView(view, R.id.tv_item_2, "field 'mTvItem2'", AppCompatTextView.class);
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_3, "field 'mTvItem3' and method 'onItemClick'");
    target.mTvItem3 = Utils.castView(view, R.id.tv_item_3, "field 'mTvItem3'", AppCompatTextView.class);
    item3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the dialog's fields be nulled after this.target is cleared; a second
    // call throws instead.
    TimeExitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItem1 = null;
    target.mTvItem2 = null;
    target.mTvItem3 = null;

    // Removing the listeners drops the views' references back to the dialog.
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
  }
}
