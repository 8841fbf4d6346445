/*
 * Adds an integer count to CommonBean, which is zero until it is assigned.
 */
package com.cylario.xhy.bean;

public class MsgCountbean extends CommonBean {
    public int count;
}
