/*
 * Holds a status, a message, an rvcd string and an ArrayList of RvFtBean entries. The entries
 * implement IPickerViewData so a pickerview can list them, and each one nests a list of
 * RvSdBeanBean entries.
 */
package com.cylario.xhy.works.vo;

import android.text.TextUtils;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class XhdRiverJson {

    public String status;
    public String message;
    public String rvcd;
    public ArrayList<RvFtBean> rvFt;

    public static class RvFtBean  implements IPickerViewData {

        public String rvnm;
        public String id;
        public String rvcd;
        public String name;
        public List<RvSdBeanBean> rvSdBean;

        public static class RvSdBeanBean {

            public String name;
            public String id;
            public String rvcd;

        }

        /**
         * Returns rvnm alone when name is null or empty; otherwise it returns rvnm followed by
         * name in parentheses. For example, rvnm "A" and name "B" give "A(B)".
         */
        @Override
        public String getPickerViewText() {
            if(TextUtils.isEmpty(name)){
                return rvnm;
            }else {
                return rvnm+"("+name+")";
            }
        }
    }
}
