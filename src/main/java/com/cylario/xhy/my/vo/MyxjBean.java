package com.cylario.xhy.my.vo;

import java.util.List;

/**
 * Subordinates of the current user, one row per chief.
 */
public class MyxjBean {

    public String status;
    public String message;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String dutyOne;
        public String chiefname;
        public String chiefnameOne;
        public String hdmc;
        public String telphone;
        public String phoneid;
    }
}
