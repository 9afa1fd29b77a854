/*
 * Shows a caller's list of LocalMedia in a three-column grid of at most nine cells, with an add
 * cell after the last photo while there are fewer than nine. The list is kept by reference: drags
 * swap entries in it and removeItem deletes from it, so the caller's list always matches the grid.
 * Clicks, delete taps and swaps are only reported to the Delegate, along with the index from
 * setDelegate and the live list; deleting a photo is left to the caller, for example through
 * removeItem. Cells show and report the path from uploadPath.
 */
package com.quavovan.liaoliaobao.view.bgaphotopicker;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid of up to nine picked photos plus an "add" cell while fewer than nine are shown. Photos can be
 * dragged to reorder; clicks and deletes go to the Delegate with the index given in setDelegate.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {
    /**
     * Cell cap: nine photos, or fewer photos plus the add cell.
     */
    private static final int MAX = 9;
    private ArrayList<LocalMedia> data = new ArrayList<>();
    private Delegate delegate;
    /**
     * Passed back unchanged in every Delegate call, so one delegate can tell several layouts
     * apart.
     */
    private int index;
    private final PhotoAdapter adapter = new PhotoAdapter();

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three columns, so nine photos fill a 3x3 grid.
        setLayoutManager(new GridLayoutManager(context, 3));
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
        // Drag is allowed in all four directions; the 0 turns swiping off, so onSwiped is never
        // reached.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public int getMovementFlags(RecyclerView rv, ViewHolder holder) {
                // The add cell returns no movement flags, so it cannot be picked up.
                return isPhoto(holder.getAdapterPosition()) ? super.getMovementFlags(rv, holder) : 0;
            }

            @Override
            public boolean onMove(RecyclerView rv, ViewHolder from, ViewHolder to) {
                int f = from.getAdapterPosition(), t = to.getAdapterPosition();
                // Refuses drops onto the add cell, which keeps it after the last photo.
                if (!isPhoto(f) || !isPhoto(t)) return false;
                // ItemTouchHelper calls onMove step by step as the drag passes cells, and each
                // step swaps the two entries in the caller's list and reports the swap.
                Collections.swap(data, f, t);
                adapter.notifyItemMoved(f, t);
                if (delegate != null) delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, f, t, data, index);
                return true;
            }

            @Override
            public void onSwiped(ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate, int index) {
        this.delegate = delegate;
        this.index = index;
    }

    /** Keeps the caller's list, so removeItem also removes from it. */
    public void setData(ArrayList<LocalMedia> photos) {
        // A null list becomes a new empty list, leaving only the add cell.
        data = photos == null ? new ArrayList<LocalMedia>() : photos;
        adapter.notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // position must be 0 to size-1; data.remove throws for anything else, including the add
        // cell's position.
        data.remove(position);
        // A full refresh, because the cell count can change shape, e.g. going from 9 photos to 8
        // brings back the add cell.
        adapter.notifyDataSetChanged();
    }

    private boolean isPhoto(int position) {
        // Positions 0 to size-1 are photos; the position equal to size is the add cell while under
        // nine; NO_POSITION (-1) is neither.
        return position >= 0 && position < data.size();
    }

    /** The path that gets uploaded: the crop if not compressed, else the compressed file, else the original. */
    private static String uploadPath(LocalMedia media) {
        // Example: cropped and not compressed gives the crop; compressed gives the compressed file
        // even when also cropped; neither gives the original path.
        if (media.isCut() && !media.isCompressed()) return media.getCutPath();
        return media.isCompressed() ? media.getCompressPath() : media.getPath();
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            // Example: 4 photos give 5 cells, the last being the add cell; 9 photos give 9 cells
            // and no add cell. A list longer than nine still shows only the first nine.
            return data.size() < MAX ? data.size() + 1 : MAX;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_photo, parent, false)) {
            };
            holder.itemView.setOnClickListener(v -> {
                // Read at click time rather than bind time, so the position stays correct after
                // drags and removals.
                int p = holder.getAdapterPosition();
                // NO_POSITION appears while a cell is being removed or the data was just changed.
                if (delegate == null || p == NO_POSITION) return;
                if (isPhoto(p)) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, uploadPath(data.get(p)), data, index);
                } else {
                    delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, data, index);
                }
            });
            // Only reports the tap; the photo stays until the delegate removes it.
            holder.itemView.findViewById(R.id.tv_nine_delete).setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (delegate != null && isPhoto(p)) {
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, uploadPath(data.get(p)), data, index);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageView image = holder.itemView.findViewById(R.id.iv_nine_photo);
            boolean photo = isPhoto(position);
            // The same cell layout serves both kinds, showing either the add marker or the delete
            // control.
            holder.itemView.findViewById(R.id.tv_nine_add).setVisibility(photo ? GONE : VISIBLE);
            holder.itemView.findViewById(R.id.tv_nine_delete).setVisibility(photo ? VISIBLE : GONE);
            if (photo) {
                Glide.with(image).load(uploadPath(data.get(position))).into(image);
            } else {
                // Clearing cancels any pending load, so a recycled cell cannot show a photo that
                // finishes loading late.
                Glide.with(image).clear(image);
                image.setImageDrawable(null);
            }
        }
    }

    /**
     * Positions are adapter positions, model is the uploadPath string, and models is the layout's
     * live list.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, List<LocalMedia> models, int index);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, List<LocalMedia> models, int index);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, List<LocalMedia> models, int index);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, List<LocalMedia> models, int index);
    }
}
