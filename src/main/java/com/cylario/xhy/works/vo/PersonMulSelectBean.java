/*
 * Nested holders for a result with a status and a message. Its AppPostBean carries a list of
 * GovlistBean entries, and each entry has task, process and candidate strings, one VariableBean
 * and a list of DataBean rows. All members are public fields with no methods, so callers read and
 * write them directly. Only the nested classes implement Serializable; the outer
 * PersonMulSelectBean does not.
 */
package com.cylario.xhy.works.vo;

import java.io.Serializable;
import java.util.List;

public class PersonMulSelectBean {

    public String status;
    public String message;
    public AppPostBean appPost;


    public static class AppPostBean implements Serializable{

        public String error;
        /**
         * Java serialization of an AppPostBean works only if the list object itself is
         * serializable, since its GovlistBean elements already are.
         */
        public List<GovlistBean> govlist;
        public String status;
        public String message;

        public static class GovlistBean implements Serializable{

            public String assignee;
            public String postId;
            public String candidateUsersIsExists;
            public String taskId;
            public String cxqx;
            public VariableBean variable;
            public String transition;
            public String candidateGroups;
            public String taskName;
            public String swimlaneIsExists;
            public String assigneeIsExists;
            public String candidateGroupsIsExists;
            public String swimlane;
            public String processId;
            public String processKey;
            public String taskType;
            public String processName;
            public String candidateUsers;
            public String transition_to;
            public List<DataBean> data;
            /**
             * This initializer runs on each construction, so a new entry starts unselected. It is
             * the only boolean field in these classes.
             */
            public boolean isCheck=false;//是否选择

            public static class VariableBean implements Serializable{

                public String event_cunjhz;
                public String taskId;
                public String event_xjhzb;
                public String xzqh;
                public String event_sjznbm;
                public String event_shijznbm;
                public String cancel;
                public String event_zjznbm;
                public String event_sjhzb;
                public String event_zjhzb;
                public String event_xjznbm;
                public String event_shijhzb;
            }

            public static class DataBean implements Serializable{

                public String adminduty;
                public String duty;
                public String userId;
                public String name;
                /**
                 * checkStatus is a String, so any checked state it carries is text, kept apart
                 * from the boolean isCheck on the enclosing entry.
                 */
                public String checkStatus;

            }



        }
    }
}
