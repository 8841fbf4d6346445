package com.cylario.xhy.works.vo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of hand photos. A RowsBean is handed to the comment screen in an Intent, so it is
 * Serializable.
 */
public class HandPhotoBean {

    public String status;
    public String message;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public String id;
        public String xingming;
        public String address;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        public String createtime;
        public String decription;
        public String rvnm;
        /**
         * Like count; the list screen adds or removes one after a like or unlike.
         */
        public int zancount;
        public String plcount;
        /**
         * "1" liked by the user.
         */
        public String zanflag;
        public List<String> photoArrays;
    }
}
