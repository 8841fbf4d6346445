package com.cylario.xhy.xhy.vo;

import java.util.List;

/**
 * Rivers to pick for a cleanup report. The chosen ListBean is posted on EventBus; rvcd, xzqh and
 * hdbm also open the river's children.
 */
public class ClearRiverBean {

    public String status;
    public String message;
    public List<ListBean> list;

    public static class ListBean {

        public String rvcd;
        public String xzqh;
        public String hdbm;
        public String rvnm;
        public String hdmc;
    }
}
