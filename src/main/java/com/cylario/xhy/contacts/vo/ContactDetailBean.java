/*
 * Carries one user's full record from a detail response: a top-level status and message plus one
 * nested user object. Every field of the user object is a String, so times, codes and flags arrive
 * as text and any parsing is left to the code that reads them.
 */
package com.cylario.xhy.contacts.vo;

public class ContactDetailBean {

    /**
     * A single object, not a list; like every reference field it stays null until something
     * assigns it.
     */
    public UserBeanBean userBean;
    public String message;
    public String status;

    public static class UserBeanBean {

        public String logId;
        public String password;
        public String newpassword;
        public String status;
        public String createtime;
        public String xzqh;
        public String adminduty;
        public String type;
        public String sub;
        public String deptCode;
        public String villxzqh;
        public String ipPort;
        public String userDept;
        public String areaxzqh;
        public String sqlparam;
        public String cityxzqh;
        public String townxzqh;
        public String position;
        public String hzid;
        public String duty;
        public String xzcj;
        public String remark;
        public String hdmc;
        public String flag;
        public String email;
        public String newtelphone;
        public String telphone;
        public String realname;
        public String id;
        public String loginname;
    }
}
