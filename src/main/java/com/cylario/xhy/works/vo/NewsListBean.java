package com.cylario.xhy.works.vo;

import java.util.List;

/**
 * News items; photo is the picture URL and content the article URL.
 */
public class NewsListBean {

    public String status;
    public String message;
    public List<NewsBean> news;

    public static class NewsBean {

        public String title;
        public String photo;
        public String content;
    }
}
