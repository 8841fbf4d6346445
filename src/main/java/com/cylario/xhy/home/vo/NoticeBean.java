package com.cylario.xhy.home.vo;

import java.util.List;

public class NoticeBean {

    public String status;
    public String message;
    public List<TaskRowsBean> taskRows;

    /**
     * One task of the user; its fields are those the list adapter shows.
     */
    public static class TaskRowsBean {

        public String id;
        public String eventname;
        public String rvnm;
        public String reporter;
        public String reporterid;
        public String reportdate;
        public String statusname;
        public String status;
        public String clfs;
    }
}
