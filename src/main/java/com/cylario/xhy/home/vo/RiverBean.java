/*
 * A response with a page of rivers: totalrows as text, plus river rows and lake rows.
 */
package com.cylario.xhy.home.vo;

import java.util.ArrayList;
import java.util.List;

public class RiverBean {

    public String status;
    public String message;
    public String totalrows;
    /**
     * rows is declared as an ArrayList while lakeRows is a List, so code that uses rows may rely
     * on ArrayList methods.
     */
    public ArrayList<RowsBean> rows;
    public List<LakeRowsEntity> lakeRows;

    public static class RowsBean {

        public String id;
        public String rvcd;
        public String rvnm;
        public String hdbm;
        public String hdmc;
        public String chiefname;
        public String adminduty;
        public String startpos;
        public String endpos;
        public String photo;
        /**
         * "1" river reach, "2" lake.
         */
        public String type;
        public String newxhtime;
        public String length;
    }

    /**
     * Lake rows use camelCase names, unlike the river rows, and share only rvcd with them.
     */
    public static class LakeRowsEntity {

        public String lakeName;
        public String administrative;
        public String localRiver;
        public String chiefName;
        public String rvcd;
        public String lakeCode;
        public String photoUrl;
    }
}
