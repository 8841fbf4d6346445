/*
 * Response holder with status, message and a qskrows list of rows, each swfnm and swfcd as
 * Strings.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverYhydQskBean {

    public String status;
    public String message;
    public List<QskrowsBean> qskrows;

    public static class QskrowsBean {

        public String swfnm;
        public String swfcd;
    }
}
