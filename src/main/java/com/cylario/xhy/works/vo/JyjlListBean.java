package com.cylario.xhy.works.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Experience exchange posts. A RowsBean goes to the detail screen in an Intent, so it is
 * Serializable.
 */
public class JyjlListBean {

    public String status;
    public String message;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public String title;
        public String type;
        public String content;
        public String createdate;
        public String creatername;
    }
}
