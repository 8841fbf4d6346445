/*
 * Holds a list of entries, each a name with its lat values kept as a list of strings.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverSearchJson {


    public List<RiverBean> river;

    public static class RiverBean {

        public String name;
        public List<String> lat;
    }
}
