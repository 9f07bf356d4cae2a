/* Stand-in: part of a small working replacement for Android-PickerView's wheel (com.contrarywind), which no registry here serves. Called members only. */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;

/** A wheel of the adapter's items, each shown by its text, handed on to android.widget.NumberPicker. */
public class WheelView extends NumberPicker {
    private WheelAdapter adapter;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        String[] texts = new String[Math.max(1, adapter.getItemsCount())];
        texts[0] = "";
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            texts[i] = String.valueOf(adapter.getItem(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        setValue(currentItem);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCyclic(boolean cyclic) {
        // NumberPicker wraps only when there are more items than its wheel shows, so a short list
        // stays unlooped here even when cyclic, while the library's wheel loops it.
        setWrapSelectorWheel(cyclic);
    }
}
