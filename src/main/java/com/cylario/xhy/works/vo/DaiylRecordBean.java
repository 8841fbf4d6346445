package com.cylario.xhy.works.vo;

import java.util.List;

public class DaiylRecordBean {

    public String status;
    public String message;
    public List<RowsBean> rows;

    /**
     * One patrol log, with the fields it is written with (title, description, updatetime, taskid)
     * and its writer.
     */
    public static class RowsBean {

        public String id;
        public String userid;
        public String username;
        public String title;
        public String description;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        public String updatetime;
        public String taskid;
    }
}
