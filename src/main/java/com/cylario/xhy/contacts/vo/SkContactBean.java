/*
 * Holds a status, a message and a flat list of lake contacts, each with a lake name, an id, a name
 * and a phone number.
 */
package com.cylario.xhy.contacts.vo;

import java.util.List;

public class SkContactBean {

    public String status;
    public String message;
    public List<ContactListBean> contactList;

    public static class ContactListBean {

        public String lakeName;
        public String contactId;
        public String contactName;
        public String contactTel;
    }
}
