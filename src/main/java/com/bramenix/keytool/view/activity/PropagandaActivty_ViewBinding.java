/*
 * Binds PropagandaActivty's pager, confirm button and three indicator views from a layout root,
 * and sends confirm-button clicks to onViewClicked. unbind clears those fields and the button's
 * listener, and can succeed only once per binding.
 */
package com.bramenix.keytool.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramenix.keytool.R;
import com.bramenix.keytool.view.widget.NoScrollViewPager;

public class PropagandaActivty_ViewBinding<T extends PropagandaActivty> implements Unbinder {
  protected T target;

  private View btConfirmClick;

  @UiThread
  public PropagandaActivty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    // The indicator views are kept as plain View, so no cast is applied.
    target.v_navigate1 = Utils.findRequiredView(source, R.id.v_navigate1, "field 'v_navigate1'");
    target.v_navigate2 = Utils.findRequiredView(source, R.id.v_navigate2, "field 'v_navigate2'");
    target.v_navigate3 = Utils.findRequiredView(source, R.id.v_navigate3, "field 'v_navigate3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpImages = null;
    target.btConfirm = null;
    target.v_navigate1 = null;
    target.v_navigate2 = null;
    target.v_navigate3 = null;

    // The listener is removed through btConfirmClick because target.btConfirm is already null by
    // this point.
    btConfirmClick.setOnClickListener(null);
    btConfirmClick = null;

    this.target = null;
  }
}
