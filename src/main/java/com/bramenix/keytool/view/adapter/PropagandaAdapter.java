/*
 * Pages through three fixed images in a ViewPager. All three page views are inflated once in the
 * constructor, and each loads one mipmap image with Glide. The pager attaches and removes these
 * same views instead of creating new ones, and each view also serves as its own page key.
 */
package com.bramenix.keytool.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bramenix.keytool.R;

import java.util.ArrayList;
import java.util.List;

public class PropagandaAdapter extends PagerAdapter {
    private List<View> views = null;

    public PropagandaAdapter(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Creates exactly three pages, one for each image case in the switch.
        views = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            View view = inflater.inflate(R.layout.item_propaganda, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_image);
            switch (i){
                case  0 :
                    Glide.with(context).load(R.mipmap.l1).into(iv);
                    break;

                case  1 :
                    Glide.with(context).load(R.mipmap.l2).into(iv);
                    break;

                case  2 :
                    Glide.with(context).load(R.mipmap.l3).into(iv);
                    break;
            }
            views.add(view);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        // A cached view may still be attached to a parent. Detaching it first avoids the
        // IllegalStateException that addView throws for a child that already has a parent.
        ViewGroup viewGroup = (ViewGroup) views.get(position).getParent();
        if (viewGroup != null) {
            viewGroup.removeView(views.get(position));
        }
        parent.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself.
        return view == object;
    }
}
