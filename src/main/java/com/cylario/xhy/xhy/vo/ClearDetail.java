/*
 * Holds the detail of one cleanup report: a status and message wrapping a QwzzAppBean whose string
 * fields describe the report, with its photo URLs in one comma-separated string.
 */
package com.cylario.xhy.xhy.vo;

public class ClearDetail {

    public String status;
    public String message;
    public QwzzAppBean qwzzAppBean;

    public static class QwzzAppBean {

        public String id;
        public String rvnm;
        public String hdmc;
        public String wtlxmc;
        public String address;
        public String dxms;
        public String syaxcd;
        public String syaxmj;
        public String tj;
        public String wttime;
        public String username;
        /**
         * Photo URLs separated by commas.
         */
        public String photo;
    }
}
