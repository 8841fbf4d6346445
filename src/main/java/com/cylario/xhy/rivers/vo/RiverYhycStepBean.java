/*
 * Holds the csrows list with its cstotal count, message and status; only the row type is
 * Serializable.
 */
package com.cylario.xhy.rivers.vo;

import java.io.Serializable;
import java.util.List;

public class RiverYhycStepBean {

    public String cstotal;
    public String message;
    public String status;
    public List<CsrowsBean> csrows;

    /**
     * Each row carries hdmc, rvnm and rvcd along with its own name, content and remark text.
     */
    public static class CsrowsBean  implements Serializable {

        public String zd_wt;
        public String yq_xg;
        public String xzqhmc;
        public String rvnm;
        public String rvcd;
        public String cs_lx;
        public String fw;
        public String hdmc;
        public String name;
        public String content;
        public String remark;
    }
}
