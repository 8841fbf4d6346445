/*
 * Holds the contact response for the current region: status, message, region fields and a city
 * name, then four separate contact lists. The four row types carry the same fourteen String
 * fields, ListBean in a different order, so code that fills a row view can read any of them by the
 * same field names, though they stay distinct types that cannot be assigned to each other. Every
 * class here implements Serializable, so the whole response can go through Java serialization, for
 * example as an Intent extra.
 */
package com.cylario.xhy.contacts.vo;

import java.io.Serializable;
import java.util.List;

public class CurrentCityContactbean implements Serializable {

    public String status;
    public String message;
    public String xzjb;
    public String cityname;
    public String xzqh;
    /**
     * Each list and its element type must stay Serializable, or serializing the outer object fails
     * at runtime.
     */
    public List<BgsBean> bgsList;
    public List<FzListBean> fzList;
    public List<ZListBean> zList;
    public List<ListBean> list;

    /**
     * Same field set as FzListBean, ZListBean and ListBean; a field added to one is not seen
     * through the others.
     */
    public static class BgsBean implements Serializable{

        public String id;
        public String name;
        public String xzcj;
        public String xzqh;
        public String adminduty;
        public String duty;
        public String sjhzid;
        public String hdmc;
        public String hzflag;
        public String telphone;
        public String nt;
        public String rolecode;
        public String zhiz;
        public String phoneid;
    }

    public static class FzListBean implements Serializable{

        public String id;
        public String name;
        public String xzcj;
        public String xzqh;
        public String adminduty;
        public String duty;
        public String sjhzid;
        public String hdmc;
        public String hzflag;
        public String telphone;
        public String nt;
        public String rolecode;
        public String zhiz;
        public String phoneid;
    }

    public static class ZListBean implements Serializable{

        public String id;
        public String name;
        public String xzcj;
        public String xzqh;
        public String adminduty;
        public String duty;
        public String sjhzid;
        public String hdmc;
        public String hzflag;
        public String telphone;
        public String nt;
        public String rolecode;
        public String zhiz;
        public String phoneid;
    }

    /**
     * Same fourteen fields as the other row types, declared in another order; order does not
     * affect reading them by name.
     */
    public static class ListBean implements Serializable{

        public String adminduty;
        public String hzflag;
        public String sjhzid;
        public String hdmc;
        public String telphone;
        public String nt;
        public String duty;
        public String name;
        public String xzcj;
        public String id;
        public String zhiz;
        public String rolecode;
        public String phoneid;
        public String xzqh;
    }
}
