/*
 * Holds a status and a list of ListBean entries. Each entry has its own string fields and a nested
 * list of UserPositionListBean points with datatime, lgtd, lttd, status and other strings.
 */
package com.cylario.xhy.works.vo;

import java.util.List;

public class TaskXjgjBean {

    public String status;
    public List<ListBean> list;

    public static class ListBean {

        public String datatime;
        public String endtime;
        public String starttime;
        public String userid;
        public String id;
        public String telphone;
        public String hdmc;
        public String statusname;
        public String lttd;
        /**
         * Each entry holds x and y alongside lgtd and lttd, all as strings.
         */
        public String x;
        public String y;
        public String dept;
        public String duty;
        public String lgtd;
        public String username;
        public String status;
        public List<UserPositionListBean> userPositionList;

        public static class UserPositionListBean {

            public String datatime;
            public String userid;
            public String rvcd;
            public String lgtd;
            public String lttd;
            public String status;
            public String username;
            public String taskid;
            public String suspend;


        }
    }
}
