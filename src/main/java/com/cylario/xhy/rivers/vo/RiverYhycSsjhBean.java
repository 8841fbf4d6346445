/*
 * Holds the ssjhrows list with its ssjhtotal count, message and status; only the row type is
 * Serializable.
 */
package com.cylario.xhy.rivers.vo;

import java.io.Serializable;
import java.util.List;

public class RiverYhycSsjhBean {

    public String ssjhtotal;
    public String message;
    public String status;
    public List<SsjhrowsBean> ssjhrows;

    /**
     * starttime, endtime and createdate are strings with no format enforced, and rvcdList is a
     * single String rather than a list.
     */
    public static class SsjhrowsBean implements Serializable {

        public String rvnm;
        public String createdate;
        public String rvcd;
        public String starttime;
        public String yqcx;
        public String endtime;
        public String xzqhmc;
        public String qtbm;
        public String sm;
        public String rvcdList;
        public String id;
        public String cs_name;
        public String sz_wz;
        public String content;
        public String phbm;
        public String xzqh;
        public String remark;
    }
}
