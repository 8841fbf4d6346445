/*
 * Holds chart series for one response: four lists of name/value pairs plus the codBz and nh3Bz
 * strings. The two Bz lists carry int values while codcrList and yList carry String values, so the
 * four pair types cannot be merged without converting.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class PwkChartBean {

    public String codBz;
    public String nh3Bz;
    public String message;
    public String status;
    public List<BzListBean> bzList;
    public List<BzcodcrListBean> bzcodcrList;
    public List<CodcrListBean> codcrList;
    public List<YListBean> yList;

    public static class BzListBean {

        public String name;
        public int value;
    }

    public static class BzcodcrListBean {

        public String name;
        public int value;
    }

    public static class CodcrListBean {

        public String name;
        public String value;
    }

    public static class YListBean {

        public String name;
        public String value;
    }
}
