package com.cylario.xhy.home.vo;

import java.util.List;

public class HomeDmszBean {

    public String status;
    public String message;
    public List<DmListBean> dmList;

    public static class DmListBean {

        public String section;
        /**
         * Water class: "Ⅰ".."Ⅴ", "劣Ⅴ" or "断流"; mbsz is the target class.
         */
        public String szlb;
        public String mbsz;
    }
}
