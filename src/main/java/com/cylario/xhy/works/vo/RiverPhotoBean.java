/*
 * Holds a status, a message and a list of img strings.
 */
package com.cylario.xhy.works.vo;

import java.util.List;

public class RiverPhotoBean {

    public String status;
    public String message;
    public List<String> img;


}
