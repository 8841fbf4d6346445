/*
 * Holds a status, a message and a list of ListBean groups. Each group keeps one transition string
 * and a list of DataBean rows with adminduty, name, userid and xzcj.
 */
package com.cylario.xhy.works.vo;

import java.util.List;

public class ReportQshzBean {

    public String status;
    public String message;
    public List<ListBean> list;

    public static class ListBean {

        public String transition;
        public List<DataBean> data;

        public static class DataBean {

            public String adminduty;
            public String name;
            public String userid;
            public String xzcj;

        }
    }
}
