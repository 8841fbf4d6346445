/*
 * Holds a status, a message, the totalrows, sort and direction strings, and a list of RowsEntity
 * rows, each a flat set of event fields.
 */
package com.cylario.xhy.works.vo;

import java.util.List;

public class TaskListResult {

    public String status;
    public String message;
    /**
     * totalrows is a String here, whereas RiverwayHisBean declares its totalrows as an int.
     */
    public String totalrows;
    public String sort;
    public String direction;
    /**
     * rows is null until assigned.
     */
    public List<RowsEntity> rows;

    public static class RowsEntity {

        public String eventcontent;
        public String sprid;
        public String zxclrid;
        public String eventsource;
        public String address;
        public String id;
        public String eventleavel;
        public String xzcj;
        public String eventcode;
        public String rvcd;
        public String rvnm;
        public String reporter;
        public String eventnamemc;
        public String reportdate;
        public String count;
        public String taskid;
        public String adminduty;
        public String eventtypemc;
        public String eventtype;
        public String status;
        public String statusname;
        public String reporterid;
        public String remark;

        public String eventProcess;
        public String lgtd;
        public String lttd;
        public String ipPort;
        public String photobefore;
        public String beforeImg;

        /**
         * Only beforeImgArray is a list; afterImgArray is a single String. The two image fields
         * therefore need different handling when read.
         */
        public List<String> beforeImgArray;
        public String photoafter;
        public String afterImg;
        public String afterImgArray;

        public String clfs;
        public String eventname;
        public String prostatus;
        public String hdbm;
        public String ccount;
        public String handlperson;
    }
}
