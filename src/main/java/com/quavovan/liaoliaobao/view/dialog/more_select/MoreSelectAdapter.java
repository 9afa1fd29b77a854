/*
 * Row adapter for the multi-select dialog. It binds each item's text, registers root_view as a
 * child-click target, and marks tv_name selected from a per-position Boolean flag array that the
 * dialog toggles and reads back.
 */
package com.quavovan.liaoliaobao.view.dialog.more_select;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavovan.liaoliaobao.R;

import java.util.Arrays;
import java.util.List;

public class MoreSelectAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Boolean[] selectStates;
    public MoreSelectAdapter() {
        super(R.layout.item_more_list);
    }

    public Boolean[] getSelectStates() {
        return selectStates;
    }

    public void setSelectStates(Boolean[] selectStates) {
        this.selectStates = selectStates;
    }

    /**
     * Only the list's size is used and every flag starts false. This must run before any row
     * binds, because convert indexes the array by adapter position.
     */
    public void initStates(List<SelectableItem> data){
        selectStates=new Boolean[data.size()];
        Arrays.fill(selectStates,false);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof SelectableItem)
            helper.setText(R.id.tv_name, ((SelectableItem) item).getText());
        // A tap on root_view reaches the dialog's OnItemChildClickListener along with the row
        // position.
        helper.addOnClickListener(R.id.root_view);
        helper.getView(R.id.tv_name).setSelected(selectStates[helper.getAdapterPosition()]);
    }
}
