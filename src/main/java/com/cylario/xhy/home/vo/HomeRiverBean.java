/*
 * A response with two river lists, myList and qtList. Their item types hold the same fields but
 * stay distinct types.
 */
package com.cylario.xhy.home.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Every level down to both item types is Serializable, so the whole object can be put in an Intent
 * or Bundle. The counts are strings.
 */
public class HomeRiverBean implements Serializable {

    public String status;
    public String message;
    public List<MyListBean> myList;
    public List<QtListBean> qtList;

    public static class MyListBean implements Serializable {

        public String rvnm;
        public String rvcd;
        public String stcd;
        public String hdbm;
        public String description;
        public String dmcount;
        public String hgcount;
        public String bhgcount;
    }

    public static class QtListBean implements Serializable {

        public String rvnm;
        public String rvcd;
        public String stcd;
        public String hdbm;
        public String description;
        public String dmcount;
        public String hgcount;
        public String bhgcount;
    }
}
