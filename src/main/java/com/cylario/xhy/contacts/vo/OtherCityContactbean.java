/*
 * Holds the contact response for another region, shaped like the current-region bean but without a
 * city name and with four row types whose fields differ. Several fields are typed Object rather
 * than String, and which ones differs per row type; ZListBean has no xzqh at all. Object fields
 * keep whatever value the parser produces, so readers must check the runtime type or call toString
 * rather than cast to String.
 */
package com.cylario.xhy.contacts.vo;

import java.io.Serializable;
import java.util.List;

public class OtherCityContactbean implements Serializable {

    public String status;
    public String message;
    public String xzjb;
    public String xzqh;
    public List<BgsBean> bgsList;
    public List<FzListBean> fzList;
    public List<ZListBean> zList;
    public List<ListBean> list;

    public static class BgsBean implements Serializable{

        public String id;
        public String name;
        public String xzcj;
        public String xzqh;
        /**
         * An Object field serializes only if the value it holds at runtime is Serializable; a
         * String or null is fine, other values make serialization throw.
         */
        public Object adminduty;
        public Object duty;
        public String sjhzid;
        public Object hdmc;
        public String hzflag;
        public Object telphone;
        public Object nt;
        public Object rolecode;
        public Object zhiz;
        public String phoneid;
    }

    public static class FzListBean implements Serializable{

        public String id;
        public String name;
        public String xzcj;
        public String xzqh;
        /**
         * Unlike BgsBean, adminduty and duty are Strings here while sjhzid is an Object.
         */
        public String adminduty;
        public String duty;
        public Object sjhzid;
        public Object hdmc;
        public String hzflag;
        public Object telphone;
        public Object nt;
        public Object rolecode;
        public Object zhiz;
        public String phoneid;
    }

    /**
     * No xzqh field, so code that reads region codes from the other row types cannot be reused on
     * this one unchanged.
     */
    public static class ZListBean implements Serializable{

        public String id;
        public String name;
        public String xzcj;
        public Object adminduty;
        public Object duty;
        public String sjhzid;
        public Object hdmc;
        public String hzflag;
        public Object telphone;
        public Object nt;
        public Object rolecode;
        public Object zhiz;
        public String phoneid;
    }

    public static class ListBean implements Serializable{

        public Object adminduty;
        public String hzflag;
        public Object sjhzid;
        public Object hdmc;
        public Object telphone;
        public Object nt;
        public String duty;
        public String name;
        public String xzcj;
        public String id;
        public Object zhiz;
        public Object rolecode;
        public String phoneid;
        public String xzqh;
    }
}
