/*
 * Holds a status, a message and rows of articles, each with title, source and publish time as
 * text.
 */
package com.cylario.xhy.works.vo;

import java.util.List;

/**
 * Policy articles; content is the article URL.
 */
public class NewsBean {

    public String status;
    public String message;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String title;
        public String source;
        public String newstime;
        public String content;
    }
}
