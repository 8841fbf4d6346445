/*
 * Plain data holder for version-check results; every field is a public string.
 */
package com.cylario.xhy.welcome.vo;

public class UpdateBean {
    public String version;
    public String isupdate;
    public String versionurl;
    public String remark;
}
