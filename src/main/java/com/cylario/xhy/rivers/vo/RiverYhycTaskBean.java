/*
 * Holds the rwrows list with its rwtotal count, message and status; only the row type is
 * Serializable.
 */
package com.cylario.xhy.rivers.vo;

import java.io.Serializable;
import java.util.List;

public class RiverYhycTaskBean {

    public String rwtotal;
    public String message;
    public String status;
    public List<RwrowsBean> rwrows;



    /**
     * Like the target rows, each year has a named field, rw_2017 to rw_2020 and rw_2021_2030, so a
     * further year needs a new field.
     */
    public static class RwrowsBean implements Serializable {

        public String rw_2020;
        public String rw_2019;
        public String rw_2018;
        public String rw_2021_2030;
        public String xzqhmc;
        public String description;
        public String rvnm;
        public String fw;
        public String name;
        public String rw_2017;
        public String rwlx;
        public String hdmc;
        public String remark;
    }
}
