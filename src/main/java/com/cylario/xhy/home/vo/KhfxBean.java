/*
 * A response with one score entry per year. Every field, year and scores included, is a String, so
 * any numeric use needs parsing.
 */
package com.cylario.xhy.home.vo;

import java.util.List;

public class KhfxBean {

    public String status;
    public String message;
    public List<ScoreBean> score;

    public static class ScoreBean {

        public String year;
        public String score;
        public String zpdf;
        public String zpdfpjf;
        public String sjpg;
        public String sjpgpjf;
        public String zhpj;
        public String zhpjpjf;
        public String yxl;
    }
}
