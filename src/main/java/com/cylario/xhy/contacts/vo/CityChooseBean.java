/*
 * Holds a three-level region tree read from a response: status and message, then top-level
 * entries, each with its areas, and each area with its towns. Only the top level can feed a picker
 * directly, showing its name; the deeper lists are plain nested data.
 */
package com.cylario.xhy.contacts.vo;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;

public class CityChooseBean {

    public String status;
    public String message;
    public ArrayList<XzqhListBean> xzqhList;

    public static class XzqhListBean implements IPickerViewData {

        public String xzqh;
        public String name;
        public ArrayList<AreaBean> area;

        @Override
        public String getPickerViewText() {
            return this.name;
        }

        public static class AreaBean {

            public String xzqh;
            public String name;
            public ArrayList<TownBean> town;

            public static class TownBean {

                public String xzqh;
                public String name;
            }
        }
    }
}
