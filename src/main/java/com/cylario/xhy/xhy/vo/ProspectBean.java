package com.cylario.xhy.xhy.vo;

import java.util.List;

/**
 * The survey project categories: key is the name, value the code.
 */
public class ProspectBean {

    public String status;
    public String message;
    public List<ListBean> list;

    public static class ListBean {

        public String key;
        public String value;
    }
}
