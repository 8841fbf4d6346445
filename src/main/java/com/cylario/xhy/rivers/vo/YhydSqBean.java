/*
 * Response holder with status, message and one SqBean record of sixteen String fields. STTP is
 * upper case among camel-case names and must be referenced exactly as written.
 */
package com.cylario.xhy.rivers.vo;

public class YhydSqBean {

    public String status;
    public String message;
    public SqBean sqBean;

    public static class SqBean {

        public String stNm;
        public String stlc;
        public String rvNm;
        public String lgtd;
        public String lttd;
        public String tm;
        public String rz;
        public String rwPtn;
        public String inq;
        public String fsltdz;
        public String ifoverz;
        public String fsltdw;
        public String ifoverw;
        public String grz;
        public String grq;
        public String STTP;
    }
}
