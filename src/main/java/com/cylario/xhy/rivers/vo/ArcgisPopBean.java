/*
 * Holds one popup response: message and status strings plus one nested record per feature kind,
 * each a set of public String fields. No value is checked or converted here, so coordinates, dates
 * and sizes stay strings for callers to parse. A record that is never assigned stays null. Field
 * names mix lowercase, snake_case and camelCase; if binding is by name, each must match its source
 * key exactly.
 */
package com.cylario.xhy.rivers.vo;

import java.util.List;

public class ArcgisPopBean {

    /**
     * message and status are plain strings; nothing in this class interprets them.
     */
    public String message;
    public BzBean bz;
    public DmszBean dmsz;
    public GywrBean gywr;
    public PwkBean pwk;
    public QshBean qsh;
    public QskBean qsk;
    public ShxmBean shxm;
    public SdzBean sdz;
    public ShjgnqBean shjgnq;
    public SzBean sz;
    public SgnqBean sgnq;
    public SydBean syd;
    public WfhdBean wfhd;
    public StgcBean stgc;
    public SdBean sd;
    public String status;

    /**
     * id, sttdt and bldt are all strings, so ordering or date arithmetic needs parsing first.
     */
    public static class BzBean {

        public String id;
        public String threelevelarea;
        public String cons_cond_name;
        public String xzqh;
        public String sttdt;
        public String bldt;
        public String pumpnm;
        public String rvnm;
        public String rvcd;
        public String task;
    }

    /**
     * Carries no id or coordinates, so a record can't be placed or looked up from its own fields.
     */
    public static class DmszBean {

        public String rvnm;
        public String basin;
        public String controlcity;
        public String section;
        public String waterquality;
    }

    /**
     * lgtd and lttd are strings; convert both to numbers before building a map point.
     */
    public static class GywrBean {

        public String agencycode;
        public String areanm;
        public String citynm;
        public String typename;
        public String lgtd;
        public String rvnm;
        public String name;
        public String enttype;
        public String lttd;
        public String legal;
        public String indtype;
    }

    /**
     * Unlike GywrBean it has no lgtd or lttd fields.
     */
    public static class PwkBean {

        public String rvnm;
        public String smsaddress;
        public String prsylb_name;
        public String smsnm;
        public String wrrnm;
        public String xzqh;
        public String wsfl_name;
        public String wszyly_name;
        public String rhhpwfs_name;
    }

    /**
     * Mixes camelCase names such as monG, ecoTp and tradTp with lowercase ones, so renaming them
     * to a single style changes which keys fill them.
     */
    public static class QshBean {

        public String qshmc;
        public String brw;
        public String byw;
        public String nt;
        public String lrnm;
        public String fax;
        public String mpq;
        public String monG;
        public String accw;
        public String addr;
        public String email;
        public String tel;
        public String bnw;
        public String tm;
        public String ecoTp;
        public String tradTp;
    }

    /**
     * Has no rvnm; river names sit in rvnm1 and rvnm2, so code reading rvnm across records gets
     * nothing from this type.
     */
    public static class QskBean {

        public String rvnm2;
        public String qslqdfs_name;
        public String srcnm;
        public String gatenm;
        public String pumpnm;
        public String swfnm;
        public String fwmd_name;
        public String sfwydsgc;
        public String qsl;
        public String swfcd;
        public String dflcd;
        public String ira;
        public String nzdqsl;
        public String qskrz;
        public String xzqh;
        public String fwtyp_name;
        public String lgtd;
        public String id;
        public String lttd;
        public String threelevelarea;
        public String qsxkl;
        public String rvnm1;
        public String instnm;
        public String sdwydbssyd;
        public String qsxkjdgljg;
        public String qsxkshjg;
        public String wsup_popul;
    }

    /**
     * createuser, createdate, updateuser and updatedate are strings with no format enforced here.
     */
    public static class ShxmBean {

        public String lgtd;
        public String jsdw;
        public String kgrq;
        public String updateuser;
        public String ztz;
        public String rvnm;
        public String updatedate;
        public String nt;
        public String xzqh;
        public String rvcd;
        public String lttd;
        public String xmgq;
        public String xmgm;
        public String createuser;
        public String xmmc;
        public String xmbm;
        public String xmzt;
        public String wgrq;
        public String id;
        public String createdate;
    }

    /**
     * Like PwkBean, it has no coordinate fields.
     */
    public static class SdzBean {

        public String bldt;
        public String encl_name;
        public String hpnm;
        public String hptp_name;
        public String resnm;
        public String rvnm;
        public String sttdt;
        public String xzqh;
        public String threelevelarea;
        public String zyjzwjb;
    }

    public static class ShjgnqBean {

        public String watercode;
        public String city_id;
        public String rvnm;
        public String createdate;
        public String pname;
        public String company;
        public String len;
        public String waterid;
        public String watername;
        public String phone;
        public String xzqh;
        public String duty;
        public String vill_id;
        public String pollrank;
        public String town_id;
        public String zrr;
        public String state;
        public String id;
        public String watertype;
        public String area_id;
        /**
         * A List of unknown element type, unlike the String rvcdList in WfhdBean, so readers must
         * cast its elements.
         */
        public List<?> rvcdList;
    }

    /**
     * gatetp and gatetp_name, and encl and encl_name, are separate fields; filling one never fills
     * its partner.
     */
    public static class SzBean {

        public String gkglbm_name;
        public String cons_cond_name;
        public String gatetp_name;
        public String ifgate;
        public String ghttw;
        public String rvcd;
        public String gatetp;
        public String gate_hole_no;
        public String bldt;
        public String encl_name;
        public String xzqh;
        public String sttdt;
        public String threelevelarea;
        public String gzll;
        public String zyjzwjb;
        public String rvnm;
        public String gatecd;
        public String projectscale;
        public String rltp;
        public String encl;
        public String gatenm;
        public String szgcglbm;
        public String sfwtzgc;
        public String sfwcqq;
        public String szgldwnm;
        public String sfwchj;
    }

    /**
     * Uses mon_g where QshBean uses monG, so the two cannot share one key mapping.
     */
    public static class SgnqBean {

        public String beg_exam;
        public String eng_man_cd;
        public String id;
        public String is_exam;
        public String is_rs;
        public String jcname;
        public String mon_g;
        public String nt;
        public String rvcd;
        public String ts;
        public String wfz_a;
        public String wfz_cd;
        public String wfz_dou_is_rs;
        public String wfz_end;
        public String wfz_fun_seq;
        public String wfz_len;
        public String wfz_lwl;
        public String wfz_nm;
        public String wfz_star;
        public String wfz_wqt;
        public String wqg_name;
        public String xzqh;
        public String year_id;
        public String yrmon;
    }

    /**
     * All fields are camelCase, unlike most other records here.
     */
    public static class SydBean {

        public String addvNm;
        public String instNm;
        public String srcCd;
        public String srcNm;
        public String strSfhfsybhq;
        public String sydszsfdbNm;
        public String wrrNm;
        public String zygsytNm;
    }

    /**
     * Holds two coordinate pairs, b_lgtd/b_lttd and e_lgtd/e_lttd, all strings; rvcdList here is a
     * single String rather than a list.
     */
    public static class WfhdBean {

        public String ab;
        public String b_lgtd;
        public String b_lttd;
        public String bak;
        public String city_id;
        public String e_lgtd;
        public String e_lttd;
        public String fl;
        public String flnm;
        public String hd_length;
        public String id;
        public String lb;
        public String rvcd;
        public String rvnm;
        public String szhdbw;
        public String town_id;
        public String vill_id;
        public String xh;
        public String xzqh;
        public String xzqhmc;
        public String zdmj;
        public String rvcdList;
    }

    /**
     * Has no rvnm or rvcd field, so a record can't be matched to a river by those keys.
     */
    public static class StgcBean {

        public String lzl;
        public String wgrq;
        public String trlskzb;
        public String rdtdzz;
        public String tjtz;
        public String jsdwdz;
        public String plan_kgrq;
        public String sjqx;
        public String xm_name;
        public String xmgm;
        public String qhlx;
        public String sjds;
        public String id;
        public String xmjsqmj;
        public String sjsq;
        public String sjzgdw;
        public String sshy;
        public String jsdw;
        public String zjyxqmj;
        public String lxjb;
        public String ztz;
        public String lygljg;
        public String phsbssmj;
        public String xmlx;
        public String xm_code;
    }

    /**
     * The first field is named Stringid, not id, so code reading id on other records finds no such
     * field here.
     */
    public static class SdBean {

        public String Stringid;
        public String dlqy;
        public String gldw;
        public String jianjie;
        public String jibie;
        public String location;
        public String mianji;
        public String name;
    }
}
