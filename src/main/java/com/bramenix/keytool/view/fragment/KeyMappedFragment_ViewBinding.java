/*
 * Binds the views of a key-mapping layout to fields of a KeyMappedFragment and sends clicks on
 * thirty of those views to the fragment's onViewClicked. The constructor looks up each view by
 * resource id inside a given root view and casts it to the declared widget type. It stores the
 * view on the fragment and, for clickable views, installs a debouncing listener and keeps a
 * private reference to that view. unbind undoes this: it clears the fragment's view fields,
 * detaches every listener it installed and drops the target. The two calls must come in that order
 * and only once each, because unbind uses the stored references and refuses a second call.
 */
package com.bramenix.keytool.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramenix.keytool.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

/**
 * Generic over T so that a subclass of KeyMappedFragment can be bound by the same class. It
 * implements Butter Knife's Unbinder, whose single unbind method the owner calls when the bound
 * views are no longer needed.
 */
public class KeyMappedFragment_ViewBinding<T extends KeyMappedFragment> implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and set to null only at the very end of
   * unbind, and that null is what marks the bindings as cleared. It is protected so that a
   * subclass binding can reach it.
   */
  protected T target;

  /**
   * Each of the thirty private View fields from here down holds a view that got a click listener
   * in the constructor. They exist only so unbind can remove those listeners later, including the
   * listeners on the reset and save buttons, which have no field on the fragment.
   */
  private View rightRockerMouseMoveView;
  private View itemLeftToUpView;
  private View itemLeftToDownView;
  private View itemLeftToLeftView;
  private View itemLeftToRightView;
  private View crossKeyUpView;
  private View crossKeyDownView;
  private View crossKeyLeftView;
  private View crossKeyRightView;
  private View keyL1View;
  private View keyL2View;
  private View keyL3View;
  private View keyR1View;
  private View keyR2View;
  private View keyR3View;
  private View functionKey1View;
  private View functionKey2View;
  private View functionKey3View;
  private View functionKey4View;
  private View functionKey5View;
  private View functionKey6View;
  private View functionKey7View;
  private View functionKey8View;
  private View f1View;
  private View f2View;
  private View f3View;
  private View f4View;
  private View textMovenView;
  /**
   * These last two fields are the only references this class keeps to the reset and save buttons,
   * because the constructor assigns those buttons to no fragment field.
   */
  private View resetButtonView;
  private View saveButtonView;

  /**
   * Must run on the main thread because it reads and changes Android views. The source argument is
   * the root of the inflated layout, and every id below must exist inside it. Each lookup is a
   * required one, so Butter Knife throws an IllegalStateException naming the field or method when
   * an id cannot be found. If a layout change removes or renames any of these ids, binding fails
   * right here.
   */
  @UiThread
  public KeyMappedFragment_ViewBinding(final T target, View source) {
    // Stored first so that unbind can find the fragment later. The anonymous listeners below do
    // not read this field; they capture the final target parameter directly.
    this.target = target;

    // A scratch variable reused for every clickable view. It holds the raw View from the lookup so
    // the same object can be cast for the fragment field, remembered for unbind and given its
    // listener.
    View view;
    // findRequiredViewAsType looks up the id and casts in one step. The quoted string is used only
    // in the error message, so it should name the field being filled. A view whose class does not
    // match the requested type also fails with an IllegalStateException rather than a bare
    // ClassCastException.
    target.textViewup = Utils.findRequiredViewAsType(source, R.id.textup, "field 'textViewup'", TextView.class);
    target.textViewdown = Utils.findRequiredViewAsType(source, R.id.textdown, "field 'textViewdown'", TextView.class);
    target.textViewleft = Utils.findRequiredViewAsType(source, R.id.textleft, "field 'textViewleft'", TextView.class);
    target.textViewright = Utils.findRequiredViewAsType(source, R.id.textright, "field 'textViewright'", TextView.class);
    target.textViewl1 = Utils.findRequiredViewAsType(source, R.id.textl1, "field 'textViewl1'", TextView.class);
    target.textViewr1 = Utils.findRequiredViewAsType(source, R.id.textr1, "field 'textViewr1'", TextView.class);
    target.textViewl2 = Utils.findRequiredViewAsType(source, R.id.textl2, "field 'textViewl2'", TextView.class);
    target.textViewr2 = Utils.findRequiredViewAsType(source, R.id.textr2, "field 'textViewr2'", TextView.class);
    target.textViewl3 = Utils.findRequiredViewAsType(source, R.id.textl3, "field 'textViewl3'", TextView.class);
    target.textViewr3 = Utils.findRequiredViewAsType(source, R.id.textr3, "field 'textViewr3'", TextView.class);
    target.textViewkey1 = Utils.findRequiredViewAsType(source, R.id.textkey1, "field 'textViewkey1'", TextView.class);
    target.textViewkey2 = Utils.findRequiredViewAsType(source, R.id.textkey2, "field 'textViewkey2'", TextView.class);
    target.textViewkey3 = Utils.findRequiredViewAsType(source, R.id.textkey3, "field 'textViewkey3'", TextView.class);
    target.textViewkey4 = Utils.findRequiredViewAsType(source, R.id.textkey4, "field 'textViewkey4'", TextView.class);
    target.textViewkey5 = Utils.findRequiredViewAsType(source, R.id.textkey5, "field 'textViewkey5'", TextView.class);
    target.textViewkey6 = Utils.findRequiredViewAsType(source, R.id.textkey6, "field 'textViewkey6'", TextView.class);
    target.textViewkey7 = Utils.findRequiredViewAsType(source, R.id.textkey7, "field 'textViewkey7'", TextView.class);
    target.textViewkey8 = Utils.findRequiredViewAsType(source, R.id.textkey8, "field 'textViewkey8'", TextView.class);
    target.ivRightRockerMouseMove = Utils.findRequiredViewAsType(source, R.id.iv_right_rocker_mouse_move, "field 'ivRightRockerMouseMove'", ImageView.class);
    // Clickable views are bound in two steps rather than one. findRequiredView returns the plain
    // View, and its description names both the field and onViewClicked, so a missing id reports
    // both uses at once.
    view = Utils.findRequiredView(source, R.id.fl_right_rocker_mouse_move, "field 'flRightRockerMouseMove' and method 'onViewClicked'");
    // castView checks the view already found against FrameLayout. The fragment gets the typed
    // reference, while this class keeps the untyped one on the next line.
    target.flRightRockerMouseMove = Utils.castView(view, R.id.fl_right_rocker_mouse_move, "field 'flRightRockerMouseMove'", FrameLayout.class);
    // Kept so that unbind can remove the listener set below. Without this reference, the listener,
    // which captures the fragment, would stay attached to the view.
    rightRockerMouseMoveView = view;
    // DebouncingOnClickListener calls doClick only when no other debounced click is in progress. A
    // click that arrives before the previous click's reset has run on the main looper is dropped,
    // so a quick double tap on this view, or taps on two bound views at nearly the same moment,
    // reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same onViewClicked and passes the
        // clicked view. The fragment therefore has to tell the sources apart from v alone, for
        // example by its id.
        target.onViewClicked(v);
      }
    });
    // The two seek bars and their text views are only stored, with no listener attached here. Any
    // handling of their changes has to be set up by the fragment itself after binding.
    target.sbMouseSensitivity = Utils.findRequiredViewAsType(source, R.id.sb_mouse_sensitivity, "field 'sbMouseSensitivity'", SeekBar.class);
    target.tvMouseSensitivity = Utils.findRequiredViewAsType(source, R.id.tv_mouse_sensitivity, "field 'tvMouseSensitivity'", TextView.class);
    // The second seek bar and text view pair uses the same pattern as the one above. The field
    // names are kept exactly as the fragment declares them.
    target.sbMkickoffSensitivity = Utils.findRequiredViewAsType(source, R.id.sb_mkickoff_sensitivity, "field 'sbMkickoffSensitivity'", SeekBar.class);
    target.tvKickoffSensitivity = Utils.findRequiredViewAsType(source, R.id.tv_kickoff_sensitivity, "field 'tvKickoffSensitivity'", TextView.class);
    // This view and the three like it below are requested as TextView. The matching fragment
    // fields must be of a type that accepts a TextView, or this assignment will not compile.
    target.flLeftUpKey = Utils.findRequiredViewAsType(source, R.id.fl_left_up_key, "field 'flLeftUpKey'", TextView.class);
    // Each of the four left-side items pairs a stored TextView, looked up just before it, with a
    // clickable FrameLayout. The steps are always the same: find, cast, remember for unbind, then
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.fl_item_left_to_up, "field 'flItemLeftToUp' and method 'onViewClicked'");
    target.flItemLeftToUp = Utils.castView(view, R.id.fl_item_left_to_up, "field 'flItemLeftToUp'", FrameLayout.class);
    itemLeftToUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the item above, for the down entry.
    target.flLeftDownKey = Utils.findRequiredViewAsType(source, R.id.fl_left_down_key, "field 'flLeftDownKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_item_left_to_down, "field 'flItemLeftToDown' and method 'onViewClicked'");
    target.flItemLeftToDown = Utils.castView(view, R.id.fl_item_left_to_down, "field 'flItemLeftToDown'", FrameLayout.class);
    itemLeftToDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flLeftLeftKey = Utils.findRequiredViewAsType(source, R.id.fl_left_left_key, "field 'flLeftLeftKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_item_left_to_left, "field 'flItemLeftToLeft' and method 'onViewClicked'");
    target.flItemLeftToLeft = Utils.castView(view, R.id.fl_item_left_to_left, "field 'flItemLeftToLeft'", FrameLayout.class);
    itemLeftToLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flLeftLeftRight = Utils.findRequiredViewAsType(source, R.id.fl_left_left_right, "field 'flLeftLeftRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_item_left_to_right, "field 'flItemLeftToRight' and method 'onViewClicked'");
    target.flItemLeftToRight = Utils.castView(view, R.id.fl_item_left_to_right, "field 'flItemLeftToRight'", FrameLayout.class);
    itemLeftToRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of the four cross-key directions from here binds an ImageView and a TextView that are
    // only stored, then a FrameLayout that is the only one of the three to receive clicks.
    target.ivCrossKeyUp = Utils.findRequiredViewAsType(source, R.id.iv_cross_key_up, "field 'ivCrossKeyUp'", ImageView.class);
    target.tvCrossKeyUpKey = Utils.findRequiredViewAsType(source, R.id.tv_cross_key_up_key, "field 'tvCrossKeyUpKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cross_key_up, "field 'flCrossKeyUp' and method 'onViewClicked'");
    target.flCrossKeyUp = Utils.castView(view, R.id.fl_cross_key_up, "field 'flCrossKeyUp'", FrameLayout.class);
    crossKeyUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The down, left and right directions repeat the up case exactly; only the ids, fields and
    // remembered view change.
    target.ivCrossKeyDown = Utils.findRequiredViewAsType(source, R.id.iv_cross_key_down, "field 'ivCrossKeyDown'", ImageView.class);
    target.tvCrossKeyDownKey = Utils.findRequiredViewAsType(source, R.id.tv_cross_key_down_key, "field 'tvCrossKeyDownKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cross_key_down, "field 'flCrossKeyDown' and method 'onViewClicked'");
    target.flCrossKeyDown = Utils.castView(view, R.id.fl_cross_key_down, "field 'flCrossKeyDown'", FrameLayout.class);
    crossKeyDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCrossKeyLeft = Utils.findRequiredViewAsType(source, R.id.iv_cross_key_left, "field 'ivCrossKeyLeft'", ImageView.class);
    target.tvCrossKeyLeftKey = Utils.findRequiredViewAsType(source, R.id.tv_cross_key_left_key, "field 'tvCrossKeyLeftKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cross_key_left, "field 'flCrossKeyLeft' and method 'onViewClicked'");
    target.flCrossKeyLeft = Utils.castView(view, R.id.fl_cross_key_left, "field 'flCrossKeyLeft'", FrameLayout.class);
    crossKeyLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCrossKeyRight = Utils.findRequiredViewAsType(source, R.id.iv_cross_key_right, "field 'ivCrossKeyRight'", ImageView.class);
    target.tvCrossKeyRightKey = Utils.findRequiredViewAsType(source, R.id.tv_cross_key_right_key, "field 'tvCrossKeyRightKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cross_key_right, "field 'flCrossKeyRight' and method 'onViewClicked'");
    target.flCrossKeyRight = Utils.castView(view, R.id.fl_cross_key_right, "field 'flCrossKeyRight'", FrameLayout.class);
    crossKeyRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The L1 to L3 and R1 to R3 groups follow the same three-view pattern as the cross keys. Each
    // group's FrameLayout reference is kept in the matching keyL or keyR field for unbind.
    target.ivKeyL1 = Utils.findRequiredViewAsType(source, R.id.iv_key_l1, "field 'ivKeyL1'", ImageView.class);
    target.tvKeyL1 = Utils.findRequiredViewAsType(source, R.id.tv_key_l1, "field 'tvKeyL1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_key_l1, "field 'flKeyL1' and method 'onViewClicked'");
    target.flKeyL1 = Utils.castView(view, R.id.fl_key_l1, "field 'flKeyL1'", FrameLayout.class);
    keyL1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivKeyL2 = Utils.findRequiredViewAsType(source, R.id.iv_key_l2, "field 'ivKeyL2'", ImageView.class);
    target.tvKeyL2 = Utils.findRequiredViewAsType(source, R.id.tv_key_l2, "field 'tvKeyL2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_key_l2, "field 'flKeyL2' and method 'onViewClicked'");
    target.flKeyL2 = Utils.castView(view, R.id.fl_key_l2, "field 'flKeyL2'", FrameLayout.class);
    keyL2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivKeyL3 = Utils.findRequiredViewAsType(source, R.id.iv_key_l3, "field 'ivKeyL3'", ImageView.class);
    target.tvKeyL3 = Utils.findRequiredViewAsType(source, R.id.tv_key_l3, "field 'tvKeyL3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_key_l3, "field 'flKeyL3' and method 'onViewClicked'");
    target.flKeyL3 = Utils.castView(view, R.id.fl_key_l3, "field 'flKeyL3'", FrameLayout.class);
    keyL3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivKeyR1 = Utils.findRequiredViewAsType(source, R.id.iv_key_r1, "field 'ivKeyR1'", ImageView.class);
    target.tvKeyR1 = Utils.findRequiredViewAsType(source, R.id.tv_key_r1, "field 'tvKeyR1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_key_r1, "field 'flKeyR1' and method 'onViewClicked'");
    target.flKeyR1 = Utils.castView(view, R.id.fl_key_r1, "field 'flKeyR1'", FrameLayout.class);
    keyR1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivKeyR2 = Utils.findRequiredViewAsType(source, R.id.iv_key_r2, "field 'ivKeyR2'", ImageView.class);
    target.tvKeyR2 = Utils.findRequiredViewAsType(source, R.id.tv_key_r2, "field 'tvKeyR2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_key_r2, "field 'flKeyR2' and method 'onViewClicked'");
    target.flKeyR2 = Utils.castView(view, R.id.fl_key_r2, "field 'flKeyR2'", FrameLayout.class);
    keyR2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivKeyR3 = Utils.findRequiredViewAsType(source, R.id.iv_key_r3, "field 'ivKeyR3'", ImageView.class);
    target.tvKeyR3 = Utils.findRequiredViewAsType(source, R.id.tv_key_r3, "field 'tvKeyR3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_key_r3, "field 'flKeyR3' and method 'onViewClicked'");
    target.flKeyR3 = Utils.castView(view, R.id.fl_key_r3, "field 'flKeyR3'", FrameLayout.class);
    keyR3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Function keys 1 to 8 follow the same pattern. Adding a ninth key would need a new ImageView,
    // TextView and FrameLayout field on the fragment, a new private View field here, this block
    // repeated, and matching lines in unbind.
    target.ivFunctionKey1 = Utils.findRequiredViewAsType(source, R.id.iv_function_key1, "field 'ivFunctionKey1'", ImageView.class);
    target.tvFunctionKey1 = Utils.findRequiredViewAsType(source, R.id.tv_function_key1, "field 'tvFunctionKey1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_function_key1, "field 'flFunctionKey1' and method 'onViewClicked'");
    target.flFunctionKey1 = Utils.castView(view, R.id.fl_function_key1, "field 'flFunctionKey1'", FrameLayout.class);
    functionKey1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFunctionKey2 = Utils.findRequiredViewAsType(source, R.id.iv_function_key2, "field 'ivFunctionKey2'", ImageView.class);
    target.tvFunctionKey2 = Utils.findRequiredViewAsType(source, R.id.tv_function_key2, "field 'tvFunctionKey2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_function_key2, "field 'flFunctionKey2' and method 'onViewClicked'");
    target.flFunctionKey2 = Utils.castView(view, R.id.fl_function_key2, "field 'flFunctionKey2'", FrameLayout.class);
    functionKey2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFunctionKey3 = Utils.findRequiredViewAsType(source, R.id.iv_function_key3, "field 'ivFunctionKey3'", ImageView.class);
    target.tvFunctionKey3 = Utils.findRequiredViewAsType(source, R.id.tv_function_key3, "field 'tvFunctionKey3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_function_key3, "field 'flFunctionKey3' and method 'onViewClicked'");
    target.flFunctionKey3 = Utils.castView(view, R.id.fl_function_key3, "field 'flFunctionKey3'", FrameLayout.class);
    functionKey3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFunctionKey4 = Utils.findRequiredViewAsType(source, R.id.iv_function_key4, "field 'ivFunctionKey4'", ImageView.class);
    target.tvFunctionKey4 = Utils.findRequiredViewAsType(source, R.id.tv_function_key4, "field 'tvFunctionKey4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_function_key4, "field 'flFunctionKey4' and method 'onViewClicked'");
    target.flFunctionKey4 = Utils.castView(view, R.id.fl_function_key4, "field 'flFunctionKey4'", FrameLayout.class);
    functionKey4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFunctionKey5 = Utils.findRequiredViewAsType(source, R.id.iv_function_key5, "field 'ivFunctionKey5'", ImageView.class);
    target.tvFunctionKey5 = Utils.findRequiredViewAsType(source, R.id.tv_function_key5, "field 'tvFunctionKey5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_function_key5, "field 'flFunctionKey5' and method 'onViewClicked'");
    target.flFunctionKey5 = Utils.castView(view, R.id.fl_function_key5, "field 'flFunctionKey5'", FrameLayout.class);
    functionKey5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFunctionKey6 = Utils.findRequiredViewAsType(source, R.id.iv_function_key6, "field 'ivFunctionKey6'", ImageView.class);
    target.tvFunctionKey6 = Utils.findRequiredViewAsType(source, R.id.tv_function_key6, "field 'tvFunctionKey6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_function_key6, "field 'flFunctionKey6' and method 'onViewClicked'");
    target.flFunctionKey6 = Utils.castView(view, R.id.fl_function_key6, "field 'flFunctionKey6'", FrameLayout.class);
    functionKey6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFunctionKey7 = Utils.findRequiredViewAsType(source, R.id.iv_function_key7, "field 'ivFunctionKey7'", ImageView.class);
    target.tvFunctionKey7 = Utils.findRequiredViewAsType(source, R.id.tv_function_key7, "field 'tvFunctionKey7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_function_key7, "field 'flFunctionKey7' and method 'onViewClicked'");
    target.flFunctionKey7 = Utils.castView(view, R.id.fl_function_key7, "field 'flFunctionKey7'", FrameLayout.class);
    functionKey7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFunctionKey8 = Utils.findRequiredViewAsType(source, R.id.iv_function_key8, "field 'ivFunctionKey8'", ImageView.class);
    target.tvFunctionKey8 = Utils.findRequiredViewAsType(source, R.id.tv_function_key8, "field 'tvFunctionKey8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_function_key8, "field 'flFunctionKey8' and method 'onViewClicked'");
    target.flFunctionKey8 = Utils.castView(view, R.id.fl_function_key8, "field 'flFunctionKey8'", FrameLayout.class);
    functionKey8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four buttons f1 to f4 are cast to the floating action button class from the com.getbase
    // library. The fragment fields buttonf1 to buttonf4 must be declared with a type that accepts
    // it.
    view = Utils.findRequiredView(source, R.id.f1, "field 'buttonf1' and method 'onViewClicked'");
    target.buttonf1 = Utils.castView(view, R.id.f1, "field 'buttonf1'", FloatingActionButton.class);
    f1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f2, "field 'buttonf2' and method 'onViewClicked'");
    target.buttonf2 = Utils.castView(view, R.id.f2, "field 'buttonf2'", FloatingActionButton.class);
    f2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f3, "field 'buttonf3' and method 'onViewClicked'");
    target.buttonf3 = Utils.castView(view, R.id.f3, "field 'buttonf3'", FloatingActionButton.class);
    f3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f4, "field 'buttonf4' and method 'onViewClicked'");
    target.buttonf4 = Utils.castView(view, R.id.f4, "field 'buttonf4'", FloatingActionButton.class);
    f4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id text_moven fills the fragment field text_custom and is also clickable. The
    // id and the field name differ, so a search for either one should also look for the other.
    view = Utils.findRequiredView(source, R.id.text_moven, "field 'text_custom' and method 'onViewClicked'");
    target.text_custom = Utils.castView(view, R.id.text_moven, "field 'text_custom'", TextView.class);
    textMovenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The reset and save buttons are looked up only so that listeners can be attached. The
    // description names just the method, and no fragment field receives these views.
    view = Utils.findRequiredView(source, R.id.bt_reset, "method 'onViewClicked'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last binding. If this id or any earlier one is missing, the constructor throws after
    // some listeners have already been attached, and no Unbinder is returned to remove them.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local variable that shadows the field, so the check and the nulling below all
    // use the same reference even though the field itself is cleared last.
    T target = this.target;
    // A second call throws instead of silently doing nothing, because this.target is already null
    // by then. The owner should therefore call unbind once and then drop its Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each fragment field assigned in the constructor is set to null so the fragment no longer
    // holds views from the old layout. This list must match the constructor's assignments; any
    // field left out would keep its old view.
    target.textViewup = null;
    target.textViewdown = null;
    target.textViewleft = null;
    target.textViewright = null;
    target.textViewl1 = null;
    target.textViewr1 = null;
    target.textViewl2 = null;
    target.textViewr2 = null;
    target.textViewl3 = null;
    target.textViewr3 = null;
    target.textViewkey1 = null;
    target.textViewkey2 = null;
    target.textViewkey3 = null;
    target.textViewkey4 = null;
    target.textViewkey5 = null;
    target.textViewkey6 = null;
    target.textViewkey7 = null;
    target.textViewkey8 = null;
    // The mouse-move pair, the seek bars and the four left-side pairs are cleared in the same
    // order the constructor assigned them. That order makes it easy to check the two lists against
    // each other.
    target.ivRightRockerMouseMove = null;
    target.flRightRockerMouseMove = null;
    target.sbMouseSensitivity = null;
    target.tvMouseSensitivity = null;
    target.sbMkickoffSensitivity = null;
    target.tvKickoffSensitivity = null;
    // The TextView fields looked up for the left-side keys are cleared next to the FrameLayout
    // items they were paired with.
    target.flLeftUpKey = null;
    target.flItemLeftToUp = null;
    target.flLeftDownKey = null;
    target.flItemLeftToDown = null;
    target.flLeftLeftKey = null;
    target.flItemLeftToLeft = null;
    target.flLeftLeftRight = null;
    target.flItemLeftToRight = null;
    target.ivCrossKeyUp = null;
    target.tvCrossKeyUpKey = null;
    target.flCrossKeyUp = null;
    target.ivCrossKeyDown = null;
    target.tvCrossKeyDownKey = null;
    target.flCrossKeyDown = null;
    target.ivCrossKeyLeft = null;
    target.tvCrossKeyLeftKey = null;
    target.flCrossKeyLeft = null;
    target.ivCrossKeyRight = null;
    target.tvCrossKeyRightKey = null;
    target.flCrossKeyRight = null;
    target.ivKeyL1 = null;
    target.tvKeyL1 = null;
    target.flKeyL1 = null;
    target.ivKeyL2 = null;
    target.tvKeyL2 = null;
    target.flKeyL2 = null;
    target.ivKeyL3 = null;
    target.tvKeyL3 = null;
    target.flKeyL3 = null;
    target.ivKeyR1 = null;
    target.tvKeyR1 = null;
    target.flKeyR1 = null;
    target.ivKeyR2 = null;
    target.tvKeyR2 = null;
    target.flKeyR2 = null;
    target.ivKeyR3 = null;
    target.tvKeyR3 = null;
    target.flKeyR3 = null;
    // The function key triples are cleared in blocks of three: ImageView, TextView, then
    // FrameLayout.
    target.ivFunctionKey1 = null;
    target.tvFunctionKey1 = null;
    target.flFunctionKey1 = null;
    target.ivFunctionKey2 = null;
    target.tvFunctionKey2 = null;
    target.flFunctionKey2 = null;
    target.ivFunctionKey3 = null;
    target.tvFunctionKey3 = null;
    target.flFunctionKey3 = null;
    target.ivFunctionKey4 = null;
    target.tvFunctionKey4 = null;
    target.flFunctionKey4 = null;
    target.ivFunctionKey5 = null;
    target.tvFunctionKey5 = null;
    target.flFunctionKey5 = null;
    target.ivFunctionKey6 = null;
    target.tvFunctionKey6 = null;
    target.flFunctionKey6 = null;
    target.ivFunctionKey7 = null;
    target.tvFunctionKey7 = null;
    target.flFunctionKey7 = null;
    target.ivFunctionKey8 = null;
    target.tvFunctionKey8 = null;
    target.flFunctionKey8 = null;
    target.buttonf1 = null;
    target.buttonf2 = null;
    target.buttonf3 = null;
    target.buttonf4 = null;
    // text_custom is the last fragment field to clear. The reset and save buttons have no fragment
    // field, so only their listeners are removed below.
    target.text_custom = null;

    // Each remembered view then loses its listener and its reference is dropped. This step is
    // needed on its own because the anonymous listeners captured the constructor's final target
    // parameter, not this.target, so nulling fields alone would leave them able to call the
    // fragment.
    rightRockerMouseMoveView.setOnClickListener(null);
    rightRockerMouseMoveView = null;
    itemLeftToUpView.setOnClickListener(null);
    itemLeftToUpView = null;
    itemLeftToDownView.setOnClickListener(null);
    itemLeftToDownView = null;
    itemLeftToLeftView.setOnClickListener(null);
    itemLeftToLeftView = null;
    itemLeftToRightView.setOnClickListener(null);
    itemLeftToRightView = null;
    crossKeyUpView.setOnClickListener(null);
    crossKeyUpView = null;
    crossKeyDownView.setOnClickListener(null);
    crossKeyDownView = null;
    crossKeyLeftView.setOnClickListener(null);
    crossKeyLeftView = null;
    crossKeyRightView.setOnClickListener(null);
    crossKeyRightView = null;
    keyL1View.setOnClickListener(null);
    keyL1View = null;
    keyL2View.setOnClickListener(null);
    keyL2View = null;
    keyL3View.setOnClickListener(null);
    keyL3View = null;
    keyR1View.setOnClickListener(null);
    keyR1View = null;
    keyR2View.setOnClickListener(null);
    keyR2View = null;
    keyR3View.setOnClickListener(null);
    keyR3View = null;
    functionKey1View.setOnClickListener(null);
    functionKey1View = null;
    functionKey2View.setOnClickListener(null);
    functionKey2View = null;
    functionKey3View.setOnClickListener(null);
    functionKey3View = null;
    functionKey4View.setOnClickListener(null);
    functionKey4View = null;
    functionKey5View.setOnClickListener(null);
    functionKey5View = null;
    functionKey6View.setOnClickListener(null);
    functionKey6View = null;
    functionKey7View.setOnClickListener(null);
    functionKey7View = null;
    functionKey8View.setOnClickListener(null);
    functionKey8View = null;
    // The floating action buttons and the text_moven view are handled like the key views. Only the
    // untyped references kept by this class are used here.
    f1View.setOnClickListener(null);
    f1View = null;
    f2View.setOnClickListener(null);
    f2View = null;
    f3View.setOnClickListener(null);
    f3View = null;
    f4View.setOnClickListener(null);
    f4View = null;
    textMovenView.setOnClickListener(null);
    textMovenView = null;
    // The reset and save listeners are removed like all the others, even though nothing else in
    // this class or the fragment refers to these two views.
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    // Cleared last, because this is the value the check at the top tests. A repeated unbind call
    // now throws instead of calling setOnClickListener on references that are already null.
    this.target = null;
  }
}
