/*
 * Base RecyclerView holder that binds its fields to the item view through KnifeUtil. It turns
 * clicks anywhere on the item into onViewClick callbacks that carry the holder's position.
 * Subclasses fill in the views in setData.
 */
package com.bramenix.keytool.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bramenix.keytool.util.KnifeUtil;

/**
 * ViewHolder基类
 */

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final String TAG = this.getClass().getSimpleName();
    protected OnViewClickListener mOnViewClickListener = null;

    public BaseHolder(View itemView) {
        super(itemView);
        // The whole item view is clickable, and every click comes back through onClick below.
        itemView.setOnClickListener(this);
        KnifeUtil.bindTarget(this, itemView);
    }

    /**
     * ViewHolder点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
        if (mOnViewClickListener != null)
            mOnViewClickListener.onViewClick(v, getPosition());
    }

    /**
     * 公开item点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    /**
     * 封装数据到view中
     *
     * @param o
     */
    public abstract void setData(T o);

    /**
     * 点击事件接口
     */
    public interface OnViewClickListener {
        /**
         * 点击事件
         *
         * @param view
         * @param position
         */
        void onViewClick(View view, int position);
    }
}
