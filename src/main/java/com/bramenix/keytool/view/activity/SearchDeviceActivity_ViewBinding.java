/*
 * Fills SearchDeviceActivity's three view fields from a source view and wires the search button's
 * click to onViewClicked. The constructor sets the fields. unbind clears them, detaches the click
 * listener and drops the target, and a second unbind throws IllegalStateException.
 */
package com.bramenix.keytool.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramenix.keytool.R;

public class SearchDeviceActivity_ViewBinding<T extends SearchDeviceActivity> implements Unbinder {
  protected T target;

  /**
   * Holds on to the button view so that unbind can remove its listener.
   */
  private View view2131230765;

  @UiThread
  public SearchDeviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'rvDevices'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onViewClicked'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
    view2131230765 = view;
    // DebouncingOnClickListener drops clicks that come too close together, in addition to the
    // activity's own isDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDevices = null;
    target.tvInfo = null;
    target.btSearch = null;

    // The listener is removed before the reference is cleared, so the button keeps no link back to
    // the target.
    view2131230765.setOnClickListener(null);
    view2131230765 = null;

    this.target = null;
  }
}
