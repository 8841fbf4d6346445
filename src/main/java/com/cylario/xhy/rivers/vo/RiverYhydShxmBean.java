/*
 * Response holder with status, message and a shxmrows list of rows, each xmmc and id as Strings.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverYhydShxmBean {

    public String status;
    public String message;
    public List<ShxmrowsBean> shxmrows;

    public static class ShxmrowsBean {

        public String xmmc;
        public String id;
    }
}
