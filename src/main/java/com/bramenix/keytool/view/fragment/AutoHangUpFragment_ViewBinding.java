/*
 * Binds the fragment's two WebViews and two buttons by view id, and clears them again on unbind.
 */
package com.bramenix.keytool.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramenix.keytool.R;
import com.tencent.smtt.sdk.WebView;

public class AutoHangUpFragment_ViewBinding<T extends AutoHangUpFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AutoHangUpFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.senior, "field 'webView'", WebView.class);
    target.macroview = Utils.findRequiredViewAsType(source, R.id.macro, "field 'macroview'", WebView.class);
    target.buttons = Utils.findRequiredViewAsType(source, R.id.bt_senior, "field 'buttons'", Button.class);
    target.buttonm = Utils.findRequiredViewAsType(source, R.id.bt_marco, "field 'buttonm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.macroview = null;
    target.buttons = null;
    target.buttonm = null;

    this.target = null;
  }
}
