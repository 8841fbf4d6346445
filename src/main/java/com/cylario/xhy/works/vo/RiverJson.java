/*
 * Holds a status, a message, one HdBeanBean of mostly string fields, and a point field nested
 * three lists deep.
 */
package com.cylario.xhy.works.vo;

import java.util.List;

public class RiverJson {

    public String status;
    public String message;
    public HdBeanBean hdBean;
    /**
     * The list is three levels deep with String leaves, so any numeric use of a value needs
     * parsing first.
     */
    public List<List<List<String>>> point;

    public static class HdBeanBean {

        public String endx;
        /**
         * townid and villid are typed Object, so they accept a value of any type, including null.
         */
        public Object townid;
        public String endy;
        public String provid;
        public String id;
        public Object villid;
        public String cityid;
        public String rvnm;
        public String areaid;
        public String hdmc;
        public String startx;
        public String starty;

    }

}
