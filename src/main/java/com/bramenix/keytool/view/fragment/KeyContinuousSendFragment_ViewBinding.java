/*
 * Binds the fragment's two buttons and ViewPager by view id, and releases them on unbind.
 */
package com.bramenix.keytool.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramenix.keytool.R;

public class KeyContinuousSendFragment_ViewBinding<T extends KeyContinuousSendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public KeyContinuousSendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is absent or of another type.
    target.button_home = Utils.findRequiredViewAsType(source, R.id.bt_home, "field 'button_home'", Button.class);
    target.button_load = Utils.findRequiredViewAsType(source, R.id.bt_load, "field 'button_load'", Button.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button_home = null;
    target.button_load = null;
    target.viewPager = null;

    this.target = null;
  }
}
