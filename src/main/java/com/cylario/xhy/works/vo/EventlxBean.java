package com.cylario.xhy.works.vo;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Event types in two levels: each ListbigBean is a main type (key name, value code) with its
 * sub types in children.
 */
public class EventlxBean {

    public String status;
    public String message;
    public ArrayList<ListbigBean> listbig;

    public static class ListbigBean implements IPickerViewData {

        public String key;
        public String value;
        public List<ChildrenBean> children;

        /**
         * The main type's name is the picker label.
         */
        @Override
        public String getPickerViewText() {
            return key;
        }

        public static class ChildrenBean {

            public String key;
            public String value;
        }
    }
}
