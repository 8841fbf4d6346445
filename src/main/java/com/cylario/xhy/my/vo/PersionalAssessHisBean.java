/*
 * Assessment history reply: status, message and one row per test with its score text and date.
 */
package com.cylario.xhy.my.vo;

import java.util.List;

public class PersionalAssessHisBean {

    public String status;
    public String message;
    public List<RowsEntity> rows;

    public static class RowsEntity {

        /**
         * Whole-number score text, parsed with Integer.parseInt.
         */
        public String testscore;
        public String testdate;
    }
}
