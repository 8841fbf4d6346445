/*
 * Carries a complaint list reply: the call's status and message, plus rows that each give an
 * event's id, name, river, reporter, report date, status code, status label and before-photo
 * values.
 */
package com.cylario.xhy.works.vo;

import java.util.List;

public class ComplaintBean {

    public String status;
    public String message;
    public List<RowsEntity> rows;

    public static class RowsEntity {

        public String id;
        public String eventname;
        public String rvnm;
        public String reporter;
        public String reportdate;
        public String status;
        public String statusname;
        public String beforeImg;
        public List<String> beforeImgArray;
    }
}
