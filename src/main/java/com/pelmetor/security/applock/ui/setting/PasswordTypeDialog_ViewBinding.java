/*
 * Wires PasswordTypeDialog's two rows to its onItemClick through ButterKnife debouncing listeners
 * and removes that wiring in unbind. Both rows pass the clicked view, and onItemClick uses its id
 * to tell pattern from PIN.
 */
package com.pelmetor.security.applock.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmetor.security.applock.R;

public class PasswordTypeDialog_ViewBinding implements Unbinder {
  private PasswordTypeDialog target;

  private View codeContainerView;

  private View patternContainerView;

  @UiThread
  public PasswordTypeDialog_ViewBinding(final PasswordTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so both ids must
    // exist in dialog_password_type.
    view = Utils.findRequiredView(source, R.id.container_code, "method 'onItemClick'");
    codeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_pattern, "method 'onItemClick'");
    patternContainerView = view;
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
    // A second unbind call fails fast instead of touching view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    codeContainerView.setOnClickListener(null);
    codeContainerView = null;
    patternContainerView.setOnClickListener(null);
    patternContainerView = null;
  }
}
