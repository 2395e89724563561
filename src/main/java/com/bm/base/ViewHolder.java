/*
 * Inflates one item layout with the parent's layout params but not attached. Each child view is
 * cached by id in a SparseArray, so findViewById runs once per id. getView casts unchecked, so
 * asking for the wrong type fails with ClassCastException at the caller.
 */
package com.bm.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one inflated item view and remembers its children by id.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;

    public ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // T is inferred from the assignment target; nothing checks it here.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
