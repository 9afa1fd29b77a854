/*
 * The group has a name but no id, and holds its careers in list. Each CarBean carries the id that
 * identifies the chosen career.
 */
package com.quavovan.liaoliaobao.bean.appointment;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A career group of assets/careers.json with its careers; the pickers show name.
 */
public class CareerSBean implements IPickerViewData {
    private String name;
    /**
     * Gson leaves this null when the group has no "list" key.
     */
    private List<CarBean> list;

    public List<CarBean> getList() {
        return list;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A single career; the picker shows name.
     */
    public static class CarBean implements IPickerViewData {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
