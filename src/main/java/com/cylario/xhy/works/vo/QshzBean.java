/*
 * Holds a status, a message and a list of ListBean rows, each with parentKey, key, value,
 * adminduty and suggest strings. Both classes implement Serializable.
 */
package com.cylario.xhy.works.vo;

import java.io.Serializable;
import java.util.List;

public class QshzBean implements Serializable{

    public String status;
    public String message;
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String parentKey;
        public String key;
        public String value;
        public String adminduty;
        public String suggest;
    }
}
