/*
 * Bottom-anchored dialog listing the publish types from AppConstants in a four-column grid.
 * Picking an entry calls the listener with that RadioPublishBean and then dismisses; the cancel
 * text only dismisses. onCreate sets the theme, onCreateView builds the grid, and onStart
 * stretches the window to full width and anchors it to the bottom.
 */
package com.quavovan.liaoliaobao.view.dialog.publish_broadcast;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.radio.RadioPublishBean;
import com.quavovan.liaoliaobao.constant.AppConstants;

/**
 * Bottom sheet with the publish types (icon and title); picking one reports it and closes the sheet.
 */
public class PublishBroadCastDialog extends DialogFragment {
    /**
     * Held only in memory; a dialog the system recreates starts with a null listener, and a pick
     * then just closes the sheet.
     */
    private OnItemSelectListener listener;

    public void setOnItemClickListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be chosen before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_publish_broadcast, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.rv_publish_broadcast);
        // Four icons per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BaseQuickAdapter<RadioPublishBean, BaseViewHolder> adapter = new BaseQuickAdapter<RadioPublishBean, BaseViewHolder>(R.layout.item_publish_broadcast) {
            @Override
            protected void convert(BaseViewHolder helper, RadioPublishBean item) {
                helper.setImageResource(R.id.iv_publish_icon, item.getIconRes()).setText(R.id.tv_publish_title, item.getTitle());
            }
        };
        // The list is loaded again each time the view is created.
        adapter.setNewData(AppConstants.getPublishBroadCaseList());
        adapter.setOnItemClickListener((a, view, position) -> {
            // The item is read from the adapter's data at the clicked position; the listener runs
            // before dismiss, and dismiss runs even with no listener.
            if (listener != null) listener.onItemClick((RadioPublishBean) a.getData().get(position));
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        // Closes without calling the listener.
        root.findViewById(R.id.tv_publish_cancel).setOnClickListener(v -> dismiss());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, where the dialog and its window exist; the theme's layout is
        // overridden here.
        Window window = getDialog().getWindow();
        // Full screen width, height only as tall as the grid and cancel text.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public interface OnItemSelectListener {
        void onItemClick(RadioPublishBean type);
    }
}
