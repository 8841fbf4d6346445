/*
 * Holds a status, a message and a list of SjclrBeanBean rows, each with adminduty, name, userid
 * and xzcj strings.
 */
package com.cylario.xhy.works.vo;

import java.util.List;

public class ReportBean {

    public String status;
    public String message;
    public List<SjclrBeanBean> sjclrBean;


    public static class SjclrBeanBean {

        public String adminduty;
        public String name;
        public String userid;
        public String xzcj;

    }
}
