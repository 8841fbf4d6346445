package com.cylario.xhy.login.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * Login reply. The splash and login screens read surveyBean, its locus and the task's
 * userPosition without null checks, so those start as empty objects and lists; a reply that
 * carries them replaces them.
 */
public class LoginResult {

    public String status;
    public String message;
    /**
     * Unread message count.
     */
    public String num;
    /**
     * Urge and supervise time limits, parsed with Long.valueOf.
     */
    public String cuiban;
    public String duban;
    public UserBeanBean userBean;
    /**
     * null when the user has no patrol task.
     */
    public TaskBeanBean taskBean;
    public SurveyBeanBean surveyBean = new SurveyBeanBean();
    public List<RvListBean> rvList = new ArrayList<>();

    public static class UserBeanBean {

        public String id;
        /**
         * Role codes, tested with contains, e.g. "10", "13".
         */
        public String flag;
        public String xzcj;
        public String xzqh;
        public String qsluser;
        public String tsid;
        public String hzflag;
        public String telphone;
        public String loginname;
        public String realname;
    }

    public static class TaskBeanBean {

        public String id;
        /**
         * "1" patrolling, "3" paused.
         */
        public String status;
        public String starttime;
        /**
         * "1" river, "2" lake.
         */
        public String riverType;
        public String hdbm;
        public String hdmc;
        public String rvnm;
        public String rvcd;
        public String lakeCode;
        public String lakeName;
        public String administrative;
        public String rvlength;
        /**
         * Distance and time patrolled so far, as number text.
         */
        public String zonglength;
        public String zongtime;
        public List<UserPositionBean> userPosition = new ArrayList<>();

        public static class UserPositionBean {

            public String lttd;
            public String lgtd;
            public String suspend;
        }
    }

    public static class SurveyBeanBean {

        public String id;
        public List<LocusBean> locus = new ArrayList<>();

        public static class LocusBean {

            public String lttd;
            public String lgtd;
        }
    }

    public static class RvListBean {

        public String rvnm;
        public String rvcd;
    }
}
