/*
 * A response of river names. Both levels are Serializable, so the whole object can travel in an
 * Intent.
 */
package com.cylario.xhy.home.vo;

import java.io.Serializable;
import java.util.List;

public class HomeMfhhBean implements Serializable {

    public String status;
    public String message;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public String rvnm;
    }
}
