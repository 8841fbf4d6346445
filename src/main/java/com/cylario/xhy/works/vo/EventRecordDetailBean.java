/*
 * Decodes the reply for one event: status and message at the top, and eventBean with the event's
 * labels and codes, river and reach, address, reporter, duty, status, photos and the voice and
 * video URL strings. Each EventProcessBean in its step list has its own status code and label,
 * handler, duty, opinion, handling date, and separate lists of photos, file names and file URLs.
 * All scalar values are kept as text, so callers compare codes as strings.
 */
package com.cylario.xhy.works.vo;

import java.util.List;

/**
 * Event detail with its processing steps in eventBean.eventProcess.
 */
public class EventRecordDetailBean {

    public String status;
    public String message;
    public EventBeanBean eventBean;

    public static class EventBeanBean {

        public String id;
        /**
         * eventtype and eventname are the labels shown; eventtypemc and eventnamemc their codes.
         */
        public String eventname;
        public String eventnamemc;
        public String eventtype;
        public String eventtypemc;
        public String eventcontent;
        /**
         * "1" urgent.
         */
        public String eventleavel;
        /**
         * "1"/"2" reported, "3" dispatched.
         */
        public String clfs;
        public String rvcd;
        public String rvnm;
        public String hdbm;
        public String hdmc;
        public String address;
        public String reporter;
        public String reporterid;
        public String reportdate;
        public String adminduty;
        /**
         * "0" new, "1" in progress, "2" finished.
         */
        public String status;
        public String statusname;
        public String hpstatus;
        public String handlperson;
        public String sprid;
        public String photobefore;
        public String beforeImg;
        public List<String> beforeImgArray;
        public String voiceUrl;
        public String videoUrl;
        /**
         * No initializer, so the list is null unless the reply contains it; a reader must check
         * before looping over the steps.
         */
        public List<EventProcessBean> eventProcess;

        public static class EventProcessBean {

            /**
             * "0" pending, "1" returned, "2" or "" done.
             */
            public String status;
            public String statusname;
            public String handlperson;
            public String adminduty;
            public String opinion;
            /**
             * "yyyy-MM-dd HH:mm:ss".
             */
            public String handldate;
            public List<String> photoArray;
            public List<String> fileNameArray;
            public List<String> fileUrlArray;
        }
    }
}
