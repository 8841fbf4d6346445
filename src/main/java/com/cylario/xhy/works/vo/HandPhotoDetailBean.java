package com.cylario.xhy.works.vo;

import java.util.List;

/**
 * One page of comments on a hand photo.
 */
public class HandPhotoDetailBean {

    public String status;
    public String message;
    public List<RowsBean> rows;

    /**
     * One comment: who wrote it (userid, xingming), what (content) and when (createtime,
     * "yyyy-MM-dd HH:mm:ss").
     */
    public static class RowsBean {

        public String id;
        public String userid;
        public String xingming;
        public String content;
        public String createtime;
    }
}
