/*
 * Adapts a list of share targets for a grid. Each cell shows the target's icon resource and name,
 * and getItemBean gives callers the target at a tapped position.
 */
package com.norlerix.shoppingguide.widget.popshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.widget.popshare.bean.PopShareBean;

import java.util.List;

/**
 * The share grid: an icon and a name per target.
 */
public class PopShareAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is held as passed, not copied, so changes to the caller's list show after the next
     * notifyDataSetChanged.
     */
    private final List<PopShareBean> data;

    public PopShareAdapter(Context context, List<PopShareBean> data) {
        this.context = context;
        this.data = data;
    }

    public PopShareBean getItemBean(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemBean(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes if its place in the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given. Every cell is rebound in full, so nothing from
        // an earlier target's icon or name remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.layout_pop_share_item, parent, false);
        PopShareBean bean = getItemBean(position);
        ((ImageView) view.findViewById(R.id.img_pop_share_item)).setImageResource(bean.getItemIcon());
        ((TextView) view.findViewById(R.id.tv_pop_share_item)).setText(bean.getItemName());
        return view;
    }
}
