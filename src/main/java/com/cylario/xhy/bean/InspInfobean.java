/*
 * Adds two string fields to CommonBean; both are kept as text, not numbers.
 */
package com.cylario.xhy.bean;

public class InspInfobean extends CommonBean {
    public String times;//末尾时间
    public String distance;//巡河长度

}
