/* Stand-in: part of a small working replacement for Android-PickerView's wheel (com.contrarywind), which no registry here serves. Called members only. */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
