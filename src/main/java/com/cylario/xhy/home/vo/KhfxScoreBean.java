/*
 * A response with three score lists, zpdf, zhpj and sjpg, all of the same ScoreItem type.
 */
package com.cylario.xhy.home.vo;

import java.util.List;

public class KhfxScoreBean {

    public String status;
    public String message;
    public List<ScoreItem> zpdf;
    public List<ScoreItem> zhpj;
    public List<ScoreItem> sjpg;

    public static class ScoreItem {

        public String score;
        /**
         * "my" marks the current chief's own entry.
         */
        public String flag;
    }
}
