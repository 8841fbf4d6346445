package com.cylario.xhy.my.vo;

/**
 * Personal page data. The numbers in assessBean come as text: mom is a signed rank change and
 * testscore a whole-number score.
 */
public class PersionalInfoBean {

    public String status;
    public String message;
    public AssessBeanBean assessBean;

    public static class AssessBeanBean {

        public String username;
        public String adminduty;
        public String duty;
        public String telphone;
        public String rank;
        public String mom;
        public String month;
        public String day;
        public String testscore;
    }
}
