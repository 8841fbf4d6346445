/*
 * Holds the zrrows list with its zrtotal count, message and status, every scalar kept as a string.
 */
package com.cylario.xhy.rivers.vo;

import java.io.Serializable;
import java.util.List;

public class RiverYhycDutyBean {

    public String zrtotal;
    public String message;
    public String status;
    public List<ZrrowsBean> zrrows;



    /**
     * Rows implement Serializable while the outer class does not, so a single row can be
     * serialized on its own but the whole response cannot.
     */
    public static class ZrrowsBean  implements Serializable {

        public String jdzr_jdzt;
        public String content;
        public String bm_qtbm;
        public String remark;
        public String zrsx_qtbm;
        public String bm_phbm;
        public String rvnm;
        public String rvcd;
        public String hdbm;
        public String name;
        public String zrsx_phbm;
        public String zrr_qtbm;
        public String xzqhmc;
        public String hdmc;
        public String zrr_bm_jdzt;
        public String zrr_phbm;
    }
}
