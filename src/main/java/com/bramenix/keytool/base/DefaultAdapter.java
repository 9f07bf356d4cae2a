/*
 * Inflates every row from getLayoutId, wraps it in the subclass's BaseHolder and binds the item at
 * that position. Clicks that a holder reports by position become item clicks that carry the data
 * object. The list is held by reference, so setInfo, or a notify after edits to the same list, is
 * needed before rows change.
 */
package com.bramenix.keytool.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 适配器基类，每行一个BaseHolder
 */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected List<T> mInfos;
    protected OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public DefaultAdapter(List<T> infos) {
        this.mInfos = infos;
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        BaseHolder<T> holder = getHolder(view);
        holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // The position is checked against the list as it is now, so a click from a stale
                // row is ignored: position 4 after setInfo swapped in a 3-item list, for example.
                if (mOnItemClickListener != null && mInfos != null && position >= 0 && position < mInfos.size())
                    mOnItemClickListener.onItemClick(view, mInfos.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        // Not reached with a null list, since getItemCount then returns 0.
        holder.setData(mInfos.get(position));
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    /**
     * 更换数据并刷新
     */
    public void setInfo(List<T> infos) {
        this.mInfos = infos;
        notifyDataSetChanged();
    }

    public abstract BaseHolder<T> getHolder(View v);

    public abstract int getLayoutId();

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * item 点击事件
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * The item arrives as Object, so a listener casts it back to T.
         */
        void onItemClick(View v, Object o, int position);
    }
}
