/*
 * A response with a page of warnings: the total count as text, and rows that each carry their own
 * list of items.
 */
package com.cylario.xhy.home.vo;

import java.util.List;

public class WarnListBean {

    public String status;
    public String message;
    public String totalRows;
    public List<RowsEntity> rows;

    public static class RowsEntity {

        /**
         * "yq", "sk", "hd", "sz" or "pwk".
         */
        public String warntype;
        public String rvnm;
        public String stnm;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        public String tm;
        public List<ItemListEntity> itemList;
    }

    /**
     * One item of a warning row, made of four plain strings.
     */
    public static class ItemListEntity {

        public String key;
        public String value;
        public String key1;
        public String normal;
    }
}
