/*
 * The builder collects the content view and options, and the private constructor hands them to
 * PopupWindow. An optional listener then sets up the content once. show centres the window over
 * the activity that owns the content view, so that view must come from an Activity context.
 */
package com.bramenix.keytool.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 自定义弹出框，显示在activity中间
 */
public class CustomPopupWindow extends PopupWindow {
    private View mContentView;

    private CustomPopupWindow(Builder builder) {
        // isWrap picks one mode for both sides: WRAP_CONTENT for width and height by default,
        // MATCH_PARENT for both when false.
        super(builder.contentView,
                builder.isWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        this.mContentView = builder.contentView;
        setFocusable(builder.isFocus);
        setOutsideTouchable(builder.isOutsideTouch);
        setBackgroundDrawable(builder.backgroundDrawable);
        // The listener runs once, at build time, after the window is configured and before it is
        // shown.
        if (builder.listener != null)
            builder.listener.initPopupView(mContentView);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static View inflateView(Context context, int layoutId) {
        // With a null parent, the size attributes on the layout's root are ignored, so the size
        // comes from isWrap.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * 显示在内容所属activity的中间
     */
    public void show() {
        // Throws ClassCastException when the view was inflated from a context that is not an
        // Activity, such as the application context.
        Activity activity = (Activity) mContentView.getContext();
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    public static class Builder {
        private View contentView;
        /**
         * Defaults: outside touch is on, the window takes focus, it wraps its content, and it has
         * no background.
         */
        private boolean isOutsideTouch = true;
        private boolean isFocus = true;
        private Drawable backgroundDrawable;
        private boolean isWrap = true;
        private CustomPopupWindowListener listener;

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder backgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder isWrap(boolean isWrap) {
            this.isWrap = isWrap;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * contentView should be set before build, because show reads its context.
         */
        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
