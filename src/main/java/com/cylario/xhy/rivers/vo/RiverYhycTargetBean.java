/*
 * Holds the mbrows list with its mbtotal count, message and status; only the row type is
 * Serializable.
 */
package com.cylario.xhy.rivers.vo;

import java.io.Serializable;
import java.util.List;

public class RiverYhycTargetBean {

    public String mbtotal;
    public String message;
    public String status;
    public List<MbrowsBean> mbrows;

    /**
     * Each year's value has its own field, dqmb_2017 to dqmb_2020 plus cqmb_2021_2030, so a
     * further year needs a new field rather than a new entry.
     */
    public static class MbrowsBean implements Serializable {

        public String zbx;
        public String hdbm;
        public String dqmb_2020;
        public String dqmb_2019;
        public String xz_zbz;
        public String rvcd;
        public String cqmb_2021_2030;
        public String dqmb_2018;
        public String hdmc;
        public String xzqhmc;
        public String dqmb_2017;
        public String yq_zbz;
        public String rvnm;
        public String id;
        public String xzqh;
        public String remark;
        public String createdate;
    }
}
