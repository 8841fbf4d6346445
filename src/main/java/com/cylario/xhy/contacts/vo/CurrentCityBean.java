/*
 * Holds the areas below the current region as a picker source: each area shows its name in a
 * picker and nests a list of TownBeanX entries, each of which nests its own list of TownBean
 * entries.
 */
package com.cylario.xhy.contacts.vo;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class CurrentCityBean  {

    public String status;
    public String message;
    public ArrayList<AreaListBean> areaList;

    public static class AreaListBean implements IPickerViewData{

        public String xzqh;
        public String name;
        public List<TownBeanX> town;


        @Override
        public String getPickerViewText() {
            return this.name;
        }

        /**
         * Middle level of the tree, holding both its own xzqh and name and the next list down.
         */
        public static class TownBeanX {

            public String xzqh;
            public String name;
            public List<TownBean> town;


            public static class TownBean {

                public String xzqh;
                public String name;

            }
        }
    }
}
