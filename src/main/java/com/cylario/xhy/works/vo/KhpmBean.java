package com.cylario.xhy.works.vo;

import java.util.List;

/**
 * Assessment ranking: chief name and score per row.
 */
public class KhpmBean {

    public String status;
    public String message;
    public List<RankListBean> rankList;

    public static class RankListBean {

        public String hzxm;
        public String khdf;
    }
}
