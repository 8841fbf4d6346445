package com.cylario.xhy.xhy.vo;

import java.util.List;

/**
 * One page of the user's cleanup reports.
 */
public class ClearRecordBean {

    public String status;
    public String message;
    public List<ListBean> list;

    public static class ListBean {

        /**
         * Record id, the key for deleting the record.
         */
        public String id;
        public String rvnm;
        public String hdmc;
        public String wtlxmc;
        public String address;
        public String wttime;
    }
}
