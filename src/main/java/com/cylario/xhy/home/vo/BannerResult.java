/*
 * Holds only the banner entry type; the outer class has no fields of its own.
 */
package com.cylario.xhy.home.vo;

public class BannerResult {

    /**
     * A banner entry holds its picture title, picture URL and news URL. These are private and
     * reached through getters and setters, unlike the public fields of the other beans.
     */
    public static class BannerEntity {

        private String pic_title;
        private String pic_url;
        private String news_url;

        public String getPic_title() {
            return pic_title;
        }

        public void setPic_title(String pic_title) {
            this.pic_title = pic_title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getNews_url() {
            return news_url;
        }

        public void setNews_url(String news_url) {
            this.news_url = news_url;
        }
    }
}
