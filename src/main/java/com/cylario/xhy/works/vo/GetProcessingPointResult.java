package com.cylario.xhy.works.vo;

import java.util.List;

/**
 * Points to mark on the patrol map: open events in rows and hand photos in list. Coordinates are
 * text.
 */
public class GetProcessingPointResult {

    public String status;
    public String message;
    public List<RowsBean> rows;
    public List<ListBean> list;

    public static class RowsBean {

        public String id;
        public String eventname;
        public String lgtd;
        public String lttd;
        /**
         * "0" not yet handled.
         */
        public String status;
    }

    public static class ListBean {

        public String id;
        public String xingming;
        public String address;
        public String createtime;
        public String decription;
        public List<String> photoArrays;
        public String lgtd;
        public String lttd;
    }
}
