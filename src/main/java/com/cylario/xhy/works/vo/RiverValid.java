/*
 * Holds a status, a message and one ParamBean whose nine fields, including imgnum and yscnum, are
 * all strings.
 */
package com.cylario.xhy.works.vo;

public class RiverValid {

    public String status;
    public String message;
    public ParamBean param;

    public static class ParamBean {

        public String xzqh;
        public String imgnum;
        public String sctm;
        public String tpbz;
        public String img;
        public String id;
        public String yscnum;
        public String info;
        public String log;

    }
}
