/*
 * Places RecyclerView items in rows like wrapped text. Each layout pass scraps every attached view
 * and lays out every item again from the top-left padding corner, moving right and starting a new
 * row when the next item would pass the right padding. A row is as tall as its tallest item,
 * margins included.
 */
package com.quavovan.liaoliaobao.view.flowreclyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right, wrapping to a new row when an item no longer fits the width.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children without their own params get wrap_content in both directions, which the row
        // math relies on.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Starts from scratch: every attached view goes to the scrap, and all items are placed
        // again below.
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // w and h include decoration insets and margins, so x and y advance past the whole
            // slot.
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Example: inner width 300 and items 120 wide: the third item has x = 240, 240 + 120 >
            // 300, so it starts a new row. The x > paddingLeft test keeps an item wider than the
            // row alone on its own row instead of wrapping before every item.
            if (x + w > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // Margins are subtracted back out so the view sits inside its slot.
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin, x + w - lp.rightMargin, y + h - lp.bottomMargin);
            x += w;
            // The next row starts below the tallest item placed in this one.
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
