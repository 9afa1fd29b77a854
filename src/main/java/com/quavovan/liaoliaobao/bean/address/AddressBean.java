/*
 * Three nested levels: each province holds citys, and each city holds areas. Each level gives
 * areaName as its picker text, and the id identifies what was chosen.
 */
package com.quavovan.liaoliaobao.bean.address;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Province, city and area rows of assets/address.json; the pickers show areaName.
 */
public class AddressBean implements IPickerViewData {
    private int id;
    private String areaName;
    /**
     * Gson leaves this null when the row has no "citys" key.
     */
    private List<CitysBean> citys;

    public int getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<CitysBean> getCitys() {
        return citys;
    }

    @Override
    public String getPickerViewText() {
        // The label the picker draws for this province.
        return areaName;
    }

    public static class CitysBean implements IPickerViewData {
        private int id;
        private String areaName;
        /**
         * The areas of this city; Gson leaves this null when the key is missing.
         */
        private List<AreasBean> areas;

        public int getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<AreasBean> getAreas() {
            return areas;
        }

        @Override
        public String getPickerViewText() {
            // The label the picker draws for this city.
            return areaName;
        }

        /**
         * The innermost level, with no further list.
         */
        public static class AreasBean implements IPickerViewData {
            private int id;
            private String areaName;

            public int getId() {
                return id;
            }

            public String getAreaName() {
                return areaName;
            }

        @Override
        public String getPickerViewText() {
            // The label the picker draws for this area.
            return areaName;
        }
        }
    }
}
