/*
 * Response holder with status, message and a skrows list of rows, each resnm and rescd as Strings.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverYhydSkBean {

    public String status;
    public String message;
    public List<SkrowsBean> skrows;

    public static class SkrowsBean {

        public String resnm;
        public String rescd;
    }
}
