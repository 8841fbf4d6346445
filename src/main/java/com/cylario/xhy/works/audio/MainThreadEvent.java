package com.cylario.xhy.works.audio;

import com.cylario.xhy.bean.CommonBean;

/**
 * EventBus message for the main thread: what says what happened (RECORD_DONE when a voice note
 * is recorded), obj carries its data (the recorded file's path).
 */
public class MainThreadEvent extends CommonBean {
    /**
     * A voice note was recorded; obj is the path of its file.
     */
    public static final int RECORD_DONE = 200029;

    private int what;
    private Object obj;

    public MainThreadEvent() {
    }

    public MainThreadEvent(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
