/*
 * Eight public methods each copy their arguments into fields, record the tag and call start with a
 * request id. onCreate has tied each id to an ApiService call built from those fields and to a
 * view callback for the result, and any failure reaches showError as text. Fields are shared
 * between requests: hdbm, for example, is written by five methods and read by five requests. Each
 * public method writes every field its own request reads, so no request picks up a value left over
 * from another call. onDestroy cancels every non-null tag ever passed in.
 */
package com.cylario.xhy.works.presenter;

import android.os.Bundle;

import com.cylario.xhy.base.BasePresenter;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.i.IPutLocatePointView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Requests of the river patrol screen: start, pause, continue, stop and delete the patrol task,
 * the photo standard of the reach, the open events and hand photos to mark on the map, and the
 * reach's course.
 */
public class PutLocatePointPresent extends BasePresenter<IPutLocatePointView> {
    /**
     * These request ids are passed to both restartableFirst and start, and they must be distinct
     * within this presenter.
     */
    private static final int START_TASK = 21;
    private static final int PAUSE_TASK = 22;
    private static final int CONTINUE_TASK = 23;
    private static final int STOP_TASK = 24;
    private static final int DELETE_TASK = 25;
    private static final int RIVER_VALID = 26;
    private static final int PROCESSING_EVENT = 27;
    private static final int RIVER_POINT = 28;

    /**
     * The factories read these fields when start runs, so each public method sets them before
     * calling start.
     */
    private String standard, rvcd, hdbm, weather, starttime, endtime, lgtd, lttd;
    private String taskid, time, zongtime, zonglength, zongtimestr;
    /**
     * One tag field serves all eight requests; each setTag call replaces it, so a request uses the
     * tag of the call that started it.
     */
    private String tag;
    /**
     * Every tag used, so onDestroy cancels all requests that may still run.
     */
    private final Set<String> tags = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Each registration ties an id to a request factory, to the view callback for its result,
        // and to an error callback that turns the throwable into text.
        restartableFirst(START_TASK,
                () -> ApiService.getInstance().starttask(standard, rvcd, hdbm, weather, starttime, endtime, lgtd, lttd, tag),
                (view, result) -> view.startTask(result),
                (view, throwable) -> view.showError(getError(throwable)));
        restartableFirst(PAUSE_TASK,
                () -> ApiService.getInstance().pausetask(taskid, time, zongtime, zonglength, lgtd, lttd, tag),
                (view, result) -> view.pauseTask(result),
                (view, throwable) -> view.showError(getError(throwable)));
        restartableFirst(CONTINUE_TASK,
                () -> ApiService.getInstance().continuetask(taskid, time, tag),
                (view, result) -> view.conTask(result),
                (view, throwable) -> view.showError(getError(throwable)));
        restartableFirst(STOP_TASK,
                () -> ApiService.getInstance().stoptask(taskid, hdbm, endtime, zongtime, zonglength, zongtimestr, tag),
                (view, result) -> view.stopTask(result),
                (view, throwable) -> view.showError(getError(throwable)));
        restartableFirst(DELETE_TASK,
                () -> ApiService.getInstance().deletetask(taskid, tag),
                (view, result) -> view.deleteTask(result),
                (view, throwable) -> view.showError(getError(throwable)));
        restartableFirst(RIVER_VALID,
                () -> ApiService.getInstance().getRiverValid(taskid, hdbm, tag),
                (view, result) -> view.getRiverValid(result),
                (view, throwable) -> view.showError(getError(throwable)));
        restartableFirst(PROCESSING_EVENT,
                () -> ApiService.getInstance().getProcessingEvent(taskid, hdbm, rvcd, tag),
                (view, result) -> view.getProcessingpoint(result),
                (view, throwable) -> view.showError(getError(throwable)));
        restartableFirst(RIVER_POINT,
                () -> ApiService.getInstance().getRiverPoint(rvcd, hdbm, tag),
                (view, result) -> view.getRiverData(result),
                (view, throwable) -> view.showError(getError(throwable)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tags from every call made since creation are cancelled, not only the last one. A tag
        // used twice sits once in the set, so it is cancelled once.
        for (String t : tags) {
            ApiService.getInstance().cancelRequest(t);
        }
    }

    /**
     * A null tag is still stored for the next request, but it is left out of the cancel set.
     */
    private void setTag(String tag) {
        this.tag = tag;
        if (tag != null) {
            tags.add(tag);
        }
    }

    /**
     * For example, lgtd and lttd set here are overwritten by a later pauseTask, which reads the
     * same two fields.
     */
    public void starttask(String standard, String rvcd, String hdbm, String weather, String starttime, String endtime,
                          String lgtd, String lttd, String tag) {
        this.standard = standard;
        this.rvcd = rvcd;
        this.hdbm = hdbm;
        this.weather = weather;
        this.starttime = starttime;
        this.endtime = endtime;
        this.lgtd = lgtd;
        this.lttd = lttd;
        setTag(tag);
        start(START_TASK);
    }

    public void pauseTask(String taskid, String time, String zongtime, String zonglength, String lgtd, String lttd, String tag) {
        this.taskid = taskid;
        this.time = time;
        this.zongtime = zongtime;
        this.zonglength = zonglength;
        this.lgtd = lgtd;
        this.lttd = lttd;
        setTag(tag);
        start(PAUSE_TASK);
    }

    public void continueTask(String taskid, String time, String tag) {
        this.taskid = taskid;
        this.time = time;
        setTag(tag);
        start(CONTINUE_TASK);
    }

    /**
     * stoptask writes hdbm and endtime, which the start request also reads, so a later start
     * request sends whatever starttask passes then.
     */
    public void stoptask(String taskid, String hdbm, String endtime, String zongtime, String zonglength, String zongtimestr, String tag) {
        this.taskid = taskid;
        this.hdbm = hdbm;
        this.endtime = endtime;
        this.zongtime = zongtime;
        this.zonglength = zonglength;
        this.zongtimestr = zongtimestr;
        setTag(tag);
        start(STOP_TASK);
    }

    public void deleteTask(String taskid, String tag) {
        this.taskid = taskid;
        setTag(tag);
        start(DELETE_TASK);
    }

    public void getRiverValid(String taskid, String hdbm, String tag) {
        this.taskid = taskid;
        this.hdbm = hdbm;
        setTag(tag);
        start(RIVER_VALID);
    }

    /**
     * Writes taskid, hdbm and rvcd: the three values the processing-event request reads, besides
     * the tag.
     */
    public void getEvent(String taskid, String hdbm, String rvcd, String tag) {
        this.taskid = taskid;
        this.hdbm = hdbm;
        this.rvcd = rvcd;
        setTag(tag);
        start(PROCESSING_EVENT);
    }

    /**
     * Writes only rvcd and hdbm; taskid keeps whatever an earlier call stored, and the course
     * request does not read it.
     */
    public void getRiverData(String rvcd, String hdbm, String tag) {
        this.rvcd = rvcd;
        this.hdbm = hdbm;
        setTag(tag);
        start(RIVER_POINT);
    }
}
