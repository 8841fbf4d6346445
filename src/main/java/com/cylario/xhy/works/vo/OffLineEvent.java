/*
 * Bundles what is needed to redo an event report later, in three field groups: local path strings
 * for a new event, river, measurement and region fields added for a cleanup event, and File lists
 * plus the event's current URLs and ids for an edited event. One constructor fills the new-event
 * group and the other the edited-event group; the cleanup group is set field by field after the
 * new-event constructor, as the report screen does. Both constructors set status, which decides
 * which group is read.
 */
package com.cylario.xhy.works.vo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An event report kept for the background upload when the video has to be compressed first.
 * status picks what happens after compression: "0" saves a new event to the local store, "2"
 * saves a cleanup event, anything else uploads an edited event from the ch* fields.
 */
public class OffLineEvent {

    // New event (status "0")
    public List<String> imagePaths = new ArrayList<>();
    /**
     * These start as empty lists, so an edited event built by the other constructor still has
     * non-null, empty new-event lists.
     */
    public List<String> videoPaths = new ArrayList<>();
    public List<String> audioPaths = new ArrayList<>();
    public List<String> personids = new ArrayList<>();
    public String photobefore;
    public String eventNameStr;
    public String hdbm;
    public String clfs;
    public String datatime;
    public String taskid;
    public String eventname;
    public String check;
    public String lgtd;
    public String lttd;
    public String etDes;
    public String riverCode;
    public String address;
    public String eventtype;
    public String status;

    // Cleanup event (status "2")
    public String riverlx;
    public String hdmc;
    public String riverName;
    public String etdxms;
    public String etsyaxcd;
    public String etsyaxmj;
    public String etsyaxtj;
    public String cityid;
    public String areaid;
    public String townid;
    public String vill_id;

    // Edited event
    public List<File> chimagePaths = new ArrayList<>();
    /**
     * Likewise empty by default, so a new or cleanup event has empty, non-null File lists in this
     * group.
     */
    public List<File> chvideoPaths = new ArrayList<>();
    public List<File> chaudioPaths = new ArrayList<>();
    public String cheventtype;
    public String cheventname;
    public String cheventcontent;
    public String chid;
    public String chphotourl;
    public String chphotobefore;
    public String chvideourl;
    public String chvideoId;
    public String chvoiceurl;
    public String chvoiceId;

    /**
     * An edited event: the new files and the event's current values.
     */
    public OffLineEvent(List<File> chimagePaths, List<File> chvideoPaths, List<File> chaudioPaths,
                        String cheventtype, String cheventname, String cheventcontent, String chid,
                        String chphotourl, String chphotobefore, String chvideourl, String chvideoId,
                        String chvoiceurl, String chvoiceId, String status) {
        // Stores the caller's lists themselves; the new-event and cleanup strings stay null, and
        // personids keeps its empty list.
        this.chimagePaths = chimagePaths;
        this.chvideoPaths = chvideoPaths;
        this.chaudioPaths = chaudioPaths;
        this.cheventtype = cheventtype;
        this.cheventname = cheventname;
        this.cheventcontent = cheventcontent;
        this.chid = chid;
        this.chphotourl = chphotourl;
        this.chphotobefore = chphotobefore;
        this.chvideourl = chvideourl;
        this.chvideoId = chvideoId;
        this.chvoiceurl = chvoiceurl;
        this.chvoiceId = chvoiceId;
        // The edited-event path reads status too, so callers must pass a value other than "0" and
        // "2" here.
        this.status = status;
    }

    /**
     * A new event: local file paths and the report's values.
     */
    public OffLineEvent(List<String> imagePaths, List<String> videoPaths, List<String> audioPaths,
                        String photobefore, String eventNameStr, List<String> personids, String hdbm,
                        String clfs, String datatime, String taskid, String eventname, String check,
                        String lgtd, String lttd, String etDes, String riverCode, String address,
                        String eventtype, String status) {
        // The given lists are kept by reference, not copied, so the report screen passes fresh
        // ArrayList copies to keep later edits on the form out of the queued event.
        this.imagePaths = imagePaths;
        this.videoPaths = videoPaths;
        this.audioPaths = audioPaths;
        this.photobefore = photobefore;
        this.eventNameStr = eventNameStr;
        this.personids = personids;
        this.hdbm = hdbm;
        this.clfs = clfs;
        this.datatime = datatime;
        this.taskid = taskid;
        this.eventname = eventname;
        this.check = check;
        this.lgtd = lgtd;
        this.lttd = lttd;
        this.etDes = etDes;
        this.riverCode = riverCode;
        this.address = address;
        this.eventtype = eventtype;
        // The cleanup fields are still null at this point; a cleanup caller sets them right after
        // construction.
        this.status = status;
    }
}
