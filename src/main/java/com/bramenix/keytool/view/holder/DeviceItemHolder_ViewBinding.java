/*
 * Binds DeviceItemHolder's two TextViews from the row view when built and sets them back to null
 * on unbind.
 */
package com.bramenix.keytool.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramenix.keytool.R;

public class DeviceItemHolder_ViewBinding<T extends DeviceItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeviceItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if tv_name is missing from the row layout or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be unbound only once; the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvAddress = null;

    this.target = null;
  }
}
