/*
 * An option parsed by Gson, with an id and a name; getText returns name as the label
 * SelectableItem asks for.
 */
package com.quavovan.liaoliaobao.bean.appointment;

import com.quavovan.liaoliaobao.view.dialog.more_select.SelectableItem;

public class DatingHopesBean implements SelectableItem {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getText() {
        return name;
    }
}
