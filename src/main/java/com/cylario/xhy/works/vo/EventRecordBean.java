/*
 * Decodes a page of event records: status and message for the call, and rows that each give an
 * event's names and their codes, type, content, level, handling mode, river, address, reporter,
 * duty, status, review and approval values, and before-photos. Every value is a string except
 * beforeImgArray, which is a list of strings next to the single beforeImg string.
 */
package com.cylario.xhy.works.vo;

import java.util.List;

public class EventRecordBean {

    public String status;
    public String message;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String id;
        public String eventname;
        public String eventnamemc;
        public String eventtype;
        public String eventtypemc;
        public String eventcontent;
        public String eventleavel;
        /**
         * "1"/"2" reported, "3" dispatched.
         */
        public String clfs;
        public String rvnm;
        public String address;
        public String reporter;
        public String reporterid;
        public String reportdate;
        public String adminduty;
        /**
         * "0" new, "2" finished.
         */
        public String status;
        public String hpstatus;
        public String hpdate;
        public String handlperson;
        public String hadminduty;
        public String sprid;
        public String sprflag;
        public String xzcj;
        public String photobefore;
        public String beforeImg;
        /**
         * Has no initializer, so it stays null unless the reply fills it in; check it before
         * iterating.
         */
        public List<String> beforeImgArray;
    }
}
