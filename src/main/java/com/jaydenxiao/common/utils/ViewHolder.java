/*
 * Caches child views of a view in a SparseArray stored as that view's tag, so repeat lookups skip
 * findViewById.
 */
package com.jaydenxiao.common.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * 快捷易用的ViewHolder。
 */
public class ViewHolder {
    
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The tag must be unset or already this SparseArray; any other tag object makes this cast
        // throw.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
