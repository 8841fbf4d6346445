/*
 * Holds a two-level river contact list: each top entry carries one chief's fields, suffixed One,
 * plus a child list whose entries hold fields of the same kinds under plain names. Neither level
 * implements Serializable, unlike the city contact beans.
 */
package com.cylario.xhy.contacts.vo;

import java.util.List;

public class RiverContactFirResult {

    public String status;
    public String message;
    public List<RiverlistEntity> riverlist;

    public static class RiverlistEntity {

        public String chiefidOne;
        public String chiefnameOne;
        public String hdbmOne;
        public String phoneid;
        public String xzcj;
        public String adminduty;
        public String hdmcOne;
        public String telphoneOne;
       public List<ChildListEntity> childList;

        public static class ChildListEntity {

            public String hdmc;
            public String hdbm;
            public String telphone;
            public String name;
            public String xzcj;
            public String id;
            public String phoneid;
            public String adminduty;

            }
    }
}
