/*
 * Holds the wtrows list with its wttotal count, message and status; only the row type is
 * Serializable.
 */
package com.cylario.xhy.rivers.vo;

import java.io.Serializable;
import java.util.List;

public class RiverYhycProblemBean {

    public String wttotal;
    public String message;
    public String status;
    public List<WtrowsBean> wtrows;

    /**
     * Has the same ab, szhdbw, hd_length, zdmj, flnm and lb fields as ArcgisPopBean.WfhdBean but
     * is a separate type, so neither is assignable to the other.
     */
    public static class WtrowsBean implements Serializable {

        public String rvcd;
        public String ab;
        public String szhdbw;
        public String xzqhmc;
        public String rvnm;
        public String hd_length;
        public String zdmj;
        public String flnm;
        public String lb;
        public String id;
    }
}
