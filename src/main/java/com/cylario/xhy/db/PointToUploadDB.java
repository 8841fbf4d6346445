/*
 * Maps one locally stored report point to a row of the PointToUpload table through ActiveAndroid.
 * Each public field is stored under the column named in its annotation, and save, delete and
 * queries come from the Model base class. Every column is a String, so coordinates, times and
 * media paths are kept as text and converted by whoever reads them.
 */
package com.cylario.xhy.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 本地上报点数据库
 */
@Table(name="PointToUpload")
public class PointToUploadDB extends Model {
    /**
     * The name given in each annotation, not the Java field name, is what the table uses, so
     * renaming a field while keeping its annotation keeps existing rows readable.
     */
    @Column(name="userId")
    public String userId;

    @Column(name="taskId")
    public String taskId ;

    @Column(name="villid")
    public String villid;

    @Column(name="townid")
    public String townid;

    @Column(name="cityid")
    public String cityid;

    @Column(name="areaid")
    public String areaid;

    /**
     * Starts as an empty string rather than null, so a row saved without setting it stores "" in
     * this column.
     */
    @Column(name="handlperson")
    public String handlperson = "";

    @Column(name="pointTime")
    public String pointTime ;

    @Column(name="eX")
    public String eX ;

    @Column(name="eY")
    public String eY ;

    @Column(name="hdmc")
    public String hdmc ;

    @Column(name="rvmc")
    public String rvmc ;

    @Column(name="riverCode")
    public String riverCode ;

    /**
     * Only path text is stored here; the media files themselves stay wherever the path points.
     */
    @Column(name="imgPath")
    public String imgPath ;

    @Column(name="audioPath")
    public String audioPath ;

    @Column(name="videoPath")
    public String videoPath ;

    @Column(name="riverLx")
    public String riverLx ;

    @Column(name="tj")
    public String tj;

    @Column(name="syaxcd")
    public String syaxcd ;

    @Column(name="syaxmj")
    public String syaxmj ;

    @Column(name="hdbm")
    public String hdbm ;

    @Column(name="eventName")
    public String eventName ;

    @Column(name="eventType")
    public String eventType ;

    @Column(name="eventLevel")
    public String eventLevel ;

    @Column(name="eventAddress")
    public String eventAddress ;

    @Column(name="clfs")
    public String clfs ;

    @Column(name = "dxms")
    public String dxms;

    /**
     * Like handlperson, it defaults to "" instead of null, so readers of saved rows see an empty
     * string when it was never set.
     */
    @Column(name = "photobefore")
    public String photobefore = "";

    @Column(name = "eventDesc")
    public String eventDesc ; //事件描述（文字描述信息）

    @Column(name = "eventNameStr")
    public String eventNameStr ; //事件名称

    @Column(name = "isPoint")
    public String isPoint ;

    @Column(name = "tel")
    public String tel ;

    @Column(name = "userName")
    public String userName ;

    @Column(name = "userPhone")
    public String userPhone ;

}
