/*
 * Supplies the label the multi-select adapter shows; for items that do not implement it, the
 * adapter sets no text.
 */
package com.quavovan.liaoliaobao.view.dialog.more_select;

public interface SelectableItem {
    String getText();
}
