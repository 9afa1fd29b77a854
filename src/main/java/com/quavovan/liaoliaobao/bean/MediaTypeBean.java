/*
 * Pairs a numeric media type id with a display name, and supplies that name as the row text for a
 * picker view.
 */
package com.quavovan.liaoliaobao.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class MediaTypeBean implements IPickerViewData {

    /**
     * id : 1
     * name : 红包照片
     */

    public int id;
    public String name;

    @Override
    public String getPickerViewText() {
        return name;
    }


    public MediaTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
