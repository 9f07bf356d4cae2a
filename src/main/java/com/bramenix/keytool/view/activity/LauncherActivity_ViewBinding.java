/*
 * Connects LauncherActivity's confirm button to onViewClicked when constructed and detaches it
 * again in unbind. The button reference is kept only so that unbind can remove its listener.
 */
package com.bramenix.keytool.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramenix.keytool.R;

public class LauncherActivity_ViewBinding<T extends LauncherActivity> implements Unbinder {
  protected T target;

  private View view2131230759;

  @UiThread
  public LauncherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no bt_confirm view, and the string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    view2131230759 = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, which
    // also runs its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131230759.setOnClickListener(null);
    view2131230759 = null;

    this.target = null;
  }
}
