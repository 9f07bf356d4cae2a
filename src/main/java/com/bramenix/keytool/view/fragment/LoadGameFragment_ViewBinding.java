/*
 * Binds LoadGameFragment's webView to the R.id.coov_main view when built and clears it on unbind;
 * the view is typed as the SDK's WebView class, not Android's own.
 */
package com.bramenix.keytool.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramenix.keytool.R;
import com.tencent.smtt.sdk.WebView;

public class LoadGameFragment_ViewBinding<T extends LoadGameFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LoadGameFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or is not that WebView class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.coov_main, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
