package com.cylario.xhy.works.audio.entity;

/**
 * One voice note: where it is (a local path or a URL) and its length in seconds (0 when unknown).
 */
public class AudioEntity {
    private String url;
    private int duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
