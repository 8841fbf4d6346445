/*
 * A response carrying status, message and rows. Each row holds plain text fields, score included,
 * so numbers arrive as strings.
 */
package com.cylario.xhy.home.vo;

import java.util.List;

public class HomeHzxxBean {

    public String status;
    public String message;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String xzqhnm;
        public String rvnm;
        public String name;
        public String adminduty;
        public String score;
        public String chiefid;
    }
}
