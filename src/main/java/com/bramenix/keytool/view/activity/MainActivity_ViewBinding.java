/*
 * Connects MainActivity's annotated view fields to the views under a layout root and routes clicks
 * on seven of them to onViewClicked. The constructor fills the target's fields and installs a
 * listener on each clickable view, keeping that view in a private field. unbind later clears the
 * fields and removes those listeners, and can succeed only once per binding.
 */
package com.bramenix.keytool.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramenix.keytool.R;
import com.bramenix.keytool.view.widget.NoScrollViewPager;

/**
 * Typed on T extends MainActivity so the same binding also serves subclasses of the activity.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Holds the seven clickable views so unbind can still detach their listeners after the target's
   * own fields have been nulled.
   */
  private View tvPs4Click;
  private View tvXbosOneClick;
  private View tvSwitchClick;
  private View llKeyMouseMappingClick;
  private View llKeyContinuousSendClick;
  private View llSendMultipleClick;
  private View llAutoHangUpClick;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once as required, cast to its field type, remembered for
    // unbind and given a debouncing listener; the message string names the field and method for
    // the error raised when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_ps4, "field 'tvPs4' and method 'onViewClicked'");
    target.tvPs4 = Utils.castView(view, R.id.tv_ps4, "field 'tvPs4'", TextView.class);
    tvPs4Click = view;
    // Every listener passes the clicked view through, because onViewClicked tells the seven
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xbos_one, "field 'tvXbosOne' and method 'onViewClicked'");
    target.tvXbosOne = Utils.castView(view, R.id.tv_xbos_one, "field 'tvXbosOne'", TextView.class);
    tvXbosOneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no stored reference.
    target.llDevices = Utils.findRequiredViewAsType(source, R.id.ll_devices, "field 'llDevices'", LinearLayout.class);
    target.vpPages = Utils.findRequiredViewAsType(source, R.id.vpPages, "field 'vpPages'", NoScrollViewPager.class);
    target.ivKeyMouseMapping = Utils.findRequiredViewAsType(source, R.id.iv_key_mouse_mapping, "field 'ivKeyMouseMapping'", ImageView.class);
    target.tvKeyMouseMapping = Utils.findRequiredViewAsType(source, R.id.tv_key_mouse_mapping, "field 'tvKeyMouseMapping'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_key_mouse_mapping, "field 'llKeyMouseMapping' and method 'onViewClicked'");
    target.llKeyMouseMapping = Utils.castView(view, R.id.ll_key_mouse_mapping, "field 'llKeyMouseMapping'", LinearLayout.class);
    llKeyMouseMappingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivKeyContinuousSend = Utils.findRequiredViewAsType(source, R.id.iv_key_continuous_send, "field 'ivKeyContinuousSend'", ImageView.class);
    target.tvKeyContinuousSend = Utils.findRequiredViewAsType(source, R.id.tv_key_continuous_send, "field 'tvKeyContinuousSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_key_continuous_send, "field 'llKeyContinuousSend' and method 'onViewClicked'");
    target.llKeyContinuousSend = Utils.castView(view, R.id.ll_key_continuous_send, "field 'llKeyContinuousSend'", LinearLayout.class);
    llKeyContinuousSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSendMultiple = Utils.findRequiredViewAsType(source, R.id.iv_send_multiple, "field 'ivSendMultiple'", ImageView.class);
    target.tvSendMultiple = Utils.findRequiredViewAsType(source, R.id.tv_send_multiple, "field 'tvSendMultiple'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_multiple, "field 'llSendMultiple' and method 'onViewClicked'");
    target.llSendMultiple = Utils.castView(view, R.id.ll_send_multiple, "field 'llSendMultiple'", LinearLayout.class);
    llSendMultipleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAutoHangUp = Utils.findRequiredViewAsType(source, R.id.iv_auto_hang_up, "field 'ivAutoHangUp'", ImageView.class);
    target.tvAutoHangUp = Utils.findRequiredViewAsType(source, R.id.tv_auto_hang_up, "field 'tvAutoHangUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auto_hang_up, "field 'llAutoHangUp' and method 'onViewClicked'");
    target.llAutoHangUp = Utils.castView(view, R.id.ll_auto_hang_up, "field 'llAutoHangUp'", LinearLayout.class);
    llAutoHangUpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of acting on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field on the activity so it holds no views after unbinding.
    target.tvPs4 = null;
    target.tvXbosOne = null;
    target.tvSwitch = null;
    target.llDevices = null;
    target.vpPages = null;
    target.ivKeyMouseMapping = null;
    target.tvKeyMouseMapping = null;
    target.llKeyMouseMapping = null;
    target.ivKeyContinuousSend = null;
    target.tvKeyContinuousSend = null;
    target.llKeyContinuousSend = null;
    target.ivSendMultiple = null;
    target.tvSendMultiple = null;
    target.llSendMultiple = null;
    target.ivAutoHangUp = null;
    target.tvAutoHangUp = null;
    target.llAutoHangUp = null;

    // Listeners are removed through the stored references because the target's fields were nulled
    // just above.
    tvPs4Click.setOnClickListener(null);
    tvPs4Click = null;
    tvXbosOneClick.setOnClickListener(null);
    tvXbosOneClick = null;
    tvSwitchClick.setOnClickListener(null);
    tvSwitchClick = null;
    llKeyMouseMappingClick.setOnClickListener(null);
    llKeyMouseMappingClick = null;
    llKeyContinuousSendClick.setOnClickListener(null);
    llKeyContinuousSendClick = null;
    llSendMultipleClick.setOnClickListener(null);
    llSendMultipleClick = null;
    llAutoHangUpClick.setOnClickListener(null);
    llAutoHangUpClick = null;

    // Marks the binding as released, so any later unbind throws at the check at the top.
    this.target = null;
  }
}
