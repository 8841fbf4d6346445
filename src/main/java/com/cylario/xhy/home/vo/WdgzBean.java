package com.cylario.xhy.home.vo;

import java.util.List;

public class WdgzBean {

    public String status;
    public String message;
    public List<RowsBean> rows;

    /**
     * One followed event; its fields are those the list adapter shows.
     */
    public static class RowsBean {

        public String id;
        public String eventname;
        public String rvnm;
        public String reporter;
        public String reportdate;
        public String statusname;
        public String clfs;
    }
}
