/*
 * Holds a pwktotal count string, message, status and the pwkrows list, whose entries carry
 * uppercase SMSNM and SMSCD fields.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class RiverSsjcPwkBean {

    public String pwktotal;
    public String message;
    public String status;
    public List<PwkrowsBean> pwkrows;

    public static class PwkrowsBean {

        public String SMSNM;
        public String SMSCD;
    }
}
