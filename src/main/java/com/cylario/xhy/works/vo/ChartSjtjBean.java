package com.cylario.xhy.works.vo;

import java.util.List;

/**
 * Event counts: per event type (eventlist) and per river reach (riverHdList). Counts are text.
 */
public class ChartSjtjBean {

    public String status;
    public String message;
    public List<EventlistBean> eventlist;
    public List<RiverHdListBean> riverHdList;

    public static class EventlistBean {

        public String eventtypemc;
        public String count;
    }

    public static class RiverHdListBean {

        public String hdmc;
        public String count;
    }
}
