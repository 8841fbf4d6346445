/*
 * Holds a status, a message and a list of EventListBean records, each a flat set of event fields.
 * Every field is a String except beforeImgArray, afterImgArray and statusList, which are lists of
 * strings. Count-like fields such as count, ccount, wcount and ycount therefore arrive as text and
 * need parsing before any arithmetic.
 */
package com.cylario.xhy.works.vo;

import java.util.List;

public class RiverwayEventRecordBean {

    public String status;
    public String message;
    public List<EventListBean> eventList;

    public static class EventListBean {

        /**
         * The count fields here are strings, while RiverwayHisDetailBean.EventBean declares sub,
         * ccount, wcount, ycount and count as int. Code that moves values between the two classes
         * has to convert them.
         */
        public String ycount;
        public String xzcj;
        public String beforeImg;
        /**
         * Each image appears twice: beforeImg and afterImg are single strings, and beforeImgArray
         * and afterImgArray are the list forms beside them.
         */
        public List<String> beforeImgArray;
        public List<String> afterImgArray;
        public String ccount;
        public String afterImg;
        public String count;
        public String handlperson;
        public String ifFlag;
        public String rvcdList;
        public String clfs;
        public String photobefore;
        public String sprid;
        public String wcl;
        public String zxclrid;
        public String ipPort;
        public String sub;
        public String eventname;
        public String xzqhname;
        public String hadminduty;
        public String rvcd;
        public String id;
        public String hdmc;
        public String hpstatus;
        public String reportdate;
        public String lttd;
        public String eventsourcename;
        public String my;
        public String statusname;
        public String remark;
        public String wcount;
        public String hpdate;
        public String reporter;
        public String eventcode;
        public String timeperiod;
        public String reporterid;
        public String eventsource;
        public String taskid;
        public String adminduty;
        public String hdCdList;
        public String address;
        public String eventcontent;
        public String status;
        public String tableName;
        public String lgtd;
        public String eventProcess;
        public String flagquan;
        public String xzqh;
        public String photoafter;
        public String eventleavel;
        public String area_id;
        public String city_id;
        public String hdbm;
        public String hdbmList;
        public String town_id;
        public String rvnm;
        public String eventnamemc;
        public String eventtypemc;
        public String prostatus;
        public String eventtype;
        public String endtime;
        public List<String> statusList;
    }
}
