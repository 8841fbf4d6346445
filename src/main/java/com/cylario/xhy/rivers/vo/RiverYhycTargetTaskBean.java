/*
 * Holds the mbrwrows list with its mbrwtotal count, message and status; only the row type is
 * Serializable.
 */
package com.cylario.xhy.rivers.vo;

import java.io.Serializable;
import java.util.List;

public class RiverYhycTargetTaskBean {

    public String mbrwtotal;
    public String message;
    public String status;
    public List<MbrwrowsBean> mbrwrows;

    /**
     * Repeats the year-named dqmb_2017 to dqmb_2020 and cqmb_2021_2030 fields of
     * RiverYhycTargetBean rows. It adds two coordinate pairs, sdm_lgtd/sdm_lttd and
     * xdm_lgtd/xdm_lttd, all strings, and keeps rvcdList as a single String.
     */
    public static class MbrwrowsBean implements Serializable {

        public String city_id;
        public String rvcd;
        public String rvcdList;
        public String qtbm;
        public String xz_zbz;
        public String dqmb_2020;
        public String dqmb_2019;
        public String dqmb_2018;
        public String xzqhmc;
        public String zbx;
        public String xdm_lttd;
        public String dqmb_2017;
        public String sdm_lttd;
        public String rvnm;
        public String zrzt;
        public String yq_zbz;
        public String id;
        public String cqmb_2021_2030;
        public String sdm_lgtd;
        public String xdm_lgtd;
        public String xzqh;
        public String remark;
        public String ckwj;

    }
}
