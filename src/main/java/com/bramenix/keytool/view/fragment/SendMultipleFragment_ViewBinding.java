/*
 * Binds SendMultipleFragment's mouse settings screen: a SeekBar and TextView pair per setting, a
 * DPI text, and clickable views. Every click, whether on a DPI button, a setting image or save,
 * goes to the same target.onViewClicked, which must tell them apart by view id. Each clicked view
 * is also kept in a field here so that unbind can remove its listener. The two DPI buttons are
 * also assigned to target fields; the others are not.
 */
package com.bramenix.keytool.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramenix.keytool.R;

public class SendMultipleFragment_ViewBinding<T extends SendMultipleFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener; these views are not given to the fragment.
   */
  private View imgXFilterClick;
  private View imgYFilterClick;
  private View imgXPowerClick;
  private View imgYPowerClick;
  private View imgXMultiploerClick;
  private View imgYMultiploerClick;
  private View imgDpiClick;
  private View imgDeadMaxClick;
  private View imgXDeadminClick;
  private View imgYDeadminClick;
  /**
   * mouseDpiAddClick, mouseSaveClick and mouseDpiReduceClick follow the same rule as the img
   * fields above.
   */
  private View mouseDpiAddClick;
  private View mouseSaveClick;
  private View mouseDpiReduceClick;

  @UiThread
  public SendMultipleFragment_ViewBinding(final T target, View source) {
    // The listeners below capture the final parameter, not this field, so clearing the field in
    // unbind does not detach them; removing each listener does.
    this.target = target;

    // Reused for each clickable view in turn; the field copies keep each one after the variable
    // moves on.
    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change crashes at bind time, not later.
    target.mouse_dpi_text = Utils.findRequiredViewAsType(source, R.id.mouse_dpi_text, "field 'mouse_dpi_text'", TextView.class);
    target.mouse_x_filter_change = Utils.findRequiredViewAsType(source, R.id.mouse_x_filter_change, "field 'mouse_x_filter_change'", SeekBar.class);
    target.mouse_x_filter_text = Utils.findRequiredViewAsType(source, R.id.mouse_x_filter_text, "field 'mouse_x_filter_text'", TextView.class);
    target.mouse_y_filter_change = Utils.findRequiredViewAsType(source, R.id.mouse_y_filter_change, "field 'mouse_y_filter_change'", SeekBar.class);
    target.mouse_y_filter_text = Utils.findRequiredViewAsType(source, R.id.mouse_y_filter_text, "field 'mouse_y_filter_text'", TextView.class);
    target.mouse_x_power_change = Utils.findRequiredViewAsType(source, R.id.mouse_x_power_change, "field 'mouse_x_power_change'", SeekBar.class);
    target.mouse_x_power_text = Utils.findRequiredViewAsType(source, R.id.mouse_x_power_text, "field 'mouse_x_power_text'", TextView.class);
    target.mouse_y_power_change = Utils.findRequiredViewAsType(source, R.id.mouse_y_power_change, "field 'mouse_y_power_change'", SeekBar.class);
    target.mouse_y_power_text = Utils.findRequiredViewAsType(source, R.id.mouse_y_power_text, "field 'mouse_y_power_text'", TextView.class);
    target.mouse_x_multiploer_change = Utils.findRequiredViewAsType(source, R.id.mouse_x_multiploer_change, "field 'mouse_x_multiploer_change'", SeekBar.class);
    target.mouse_x_multiploer_text = Utils.findRequiredViewAsType(source, R.id.mouse_x_multiploer_text, "field 'mouse_x_multiploer_text'", TextView.class);
    target.mouse_y_multiploer_change = Utils.findRequiredViewAsType(source, R.id.mouse_y_multiploer_change, "field 'mouse_y_multiploer_change'", SeekBar.class);
    target.mouse_y_multiploer_text = Utils.findRequiredViewAsType(source, R.id.mouse_y_multiploer_text, "field 'mouse_y_multiploer_text'", TextView.class);
    // The maximum dead zone has one shared control, unlike filter, power, multiploer and deadmin,
    // which each have x and y pairs.
    target.mouse_dead_max_change = Utils.findRequiredViewAsType(source, R.id.mouse_dead_max_change, "field 'mouse_dead_max_change'", SeekBar.class);
    target.mouse_dead_max_text = Utils.findRequiredViewAsType(source, R.id.mouse_dead_max_text, "field 'mouse_dead_max_text'", TextView.class);
    target.mouse_x_deadmin_change = Utils.findRequiredViewAsType(source, R.id.mouse_x_deadmin_change, "field 'mouse_x_deadmin_change'", SeekBar.class);
    target.mouse_x_deadmin_text = Utils.findRequiredViewAsType(source, R.id.mouse_x_deadmin_text, "field 'mouse_x_deadmin_text'", TextView.class);
    target.mouse_y_deadmin_change = Utils.findRequiredViewAsType(source, R.id.mouse_y_deadmin_change, "field 'mouse_y_deadmin_change'", SeekBar.class);
    target.mouse_y_deadmin_text = Utils.findRequiredViewAsType(source, R.id.mouse_y_deadmin_text, "field 'mouse_y_deadmin_text'", TextView.class);
    // Found untyped first because the same view serves both as the Button field and as the click
    // source; the message names both for the error.
    view = Utils.findRequiredView(source, R.id.mouse_dpi_reduce, "field 'mouse_dpi_reduce' and method 'onViewClicked'");
    // castView throws if the view found is not a Button.
    target.mouse_dpi_reduce = Utils.castView(view, R.id.mouse_dpi_reduce, "field 'mouse_dpi_reduce'", Button.class);
    mouseDpiReduceClick = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable posted after the previous click. That state is shared by every such listener, so
    // two fast taps on different buttons also count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed unchanged so the fragment can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mouse_dpi_add, "field 'mouse_dpi_add' and method 'onViewClicked'");
    target.mouse_dpi_add = Utils.castView(view, R.id.mouse_dpi_add, "field 'mouse_dpi_add'", Button.class);
    mouseDpiAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image views only need a click target, so no target field is set and no cast is done.
    view = Utils.findRequiredView(source, R.id.img_x_filter, "method 'onViewClicked'");
    imgXFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_y_filter, "method 'onViewClicked'");
    imgYFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The power images are wired like the filter images; only the id and the holding field differ.
    view = Utils.findRequiredView(source, R.id.img_x_power, "method 'onViewClicked'");
    imgXPowerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_y_power, "method 'onViewClicked'");
    imgYPowerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_x_multiploer, "method 'onViewClicked'");
    imgXMultiploerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_y_multiploer, "method 'onViewClicked'");
    imgYMultiploerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The single DPI image reaches onViewClicked, just as the add and reduce buttons do.
    view = Utils.findRequiredView(source, R.id.img_dpi, "method 'onViewClicked'");
    imgDpiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dead_max, "method 'onViewClicked'");
    imgDeadMaxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_x_deadmin, "method 'onViewClicked'");
    imgXDeadminClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_y_deadmin, "method 'onViewClicked'");
    imgYDeadminClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save uses the same handler as the adjusting controls; only its id sets it apart.
    view = Utils.findRequiredView(source, R.id.mouse_save, "method 'onViewClicked'");
    mouseSaveClick = view;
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
    // Checked before anything is cleared, so a second unbind fails without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the fragment's references lets the view tree be collected while the fragment lives
    // on; these fields read null after unbind.
    target.mouse_dpi_text = null;
    target.mouse_x_filter_change = null;
    target.mouse_x_filter_text = null;
    target.mouse_y_filter_change = null;
    target.mouse_y_filter_text = null;
    target.mouse_x_power_change = null;
    target.mouse_x_power_text = null;
    target.mouse_y_power_change = null;
    target.mouse_y_power_text = null;
    target.mouse_x_multiploer_change = null;
    target.mouse_x_multiploer_text = null;
    target.mouse_y_multiploer_change = null;
    target.mouse_y_multiploer_text = null;
    target.mouse_dead_max_change = null;
    target.mouse_dead_max_text = null;
    target.mouse_x_deadmin_change = null;
    target.mouse_x_deadmin_text = null;
    target.mouse_y_deadmin_change = null;
    target.mouse_y_deadmin_text = null;
    // The DPI buttons lose their target fields here and their listeners below, through
    // mouseDpiReduceClick and mouseDpiAddClick.
    target.mouse_dpi_reduce = null;
    target.mouse_dpi_add = null;

    // Each anonymous listener holds the fragment, so it must be removed explicitly.
    imgXFilterClick.setOnClickListener(null);
    imgXFilterClick = null;
    imgYFilterClick.setOnClickListener(null);
    imgYFilterClick = null;
    imgXPowerClick.setOnClickListener(null);
    imgXPowerClick = null;
    imgYPowerClick.setOnClickListener(null);
    imgYPowerClick = null;
    imgXMultiploerClick.setOnClickListener(null);
    imgXMultiploerClick = null;
    imgYMultiploerClick.setOnClickListener(null);
    imgYMultiploerClick = null;
    imgDpiClick.setOnClickListener(null);
    imgDpiClick = null;
    imgDeadMaxClick.setOnClickListener(null);
    imgDeadMaxClick = null;
    imgXDeadminClick.setOnClickListener(null);
    imgXDeadminClick = null;
    imgYDeadminClick.setOnClickListener(null);
    imgYDeadminClick = null;
    mouseDpiAddClick.setOnClickListener(null);
    mouseDpiAddClick = null;
    mouseSaveClick.setOnClickListener(null);
    mouseSaveClick = null;
    mouseDpiReduceClick.setOnClickListener(null);
    mouseDpiReduceClick = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
