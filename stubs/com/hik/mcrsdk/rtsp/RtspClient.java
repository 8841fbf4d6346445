/* Stand-in for the Hikvision RTSP client (vendor SDK with native libraries, not on any registry; video
   streams from devices): holds whether the library was initialised. An opened client plays one rtsp
   address onto a surface; nothing is fetched or decoded, so it only holds the state a player has:
   playing, sound on, recording to a file, and the path of the last captured picture. Playing needs
   the library initialised and an rtsp address. */
package com.hik.mcrsdk.rtsp;

import android.view.SurfaceHolder;

public final class RtspClient {
    private static boolean libInitialized;

    private final String url;
    private SurfaceHolder holder;
    private boolean playing;
    private boolean audioOn;
    private String recordPath;
    private String capturePath;

    private RtspClient(String url) {
        this.url = url;
    }

    public static void initLib() {
        libInitialized = true;
    }

    /** A client for one stream address; null when the address is not an rtsp URL. */
    public static RtspClient open(String url) {
        if (url == null || !url.startsWith("rtsp://")) {
            return null;
        }
        return new RtspClient(url);
    }

    public String getUrl() {
        return url;
    }

    public synchronized boolean startPlay(SurfaceHolder holder) {
        if (!libInitialized) {
            return false;
        }
        this.holder = holder;
        playing = true;
        return true;
    }

    /** Stops playing, and with it the sound and any recording. */
    public synchronized void stopPlay() {
        playing = false;
        audioOn = false;
        recordPath = null;
        holder = null;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    /** Keeps path as the picture of the current frame; false when not playing. */
    public synchronized boolean capture(String path) {
        if (!playing || path == null) {
            return false;
        }
        capturePath = path;
        return true;
    }

    public synchronized String getCapturePath() {
        return capturePath;
    }

    public synchronized boolean startRecord(String path) {
        if (!playing || path == null) {
            return false;
        }
        recordPath = path;
        return true;
    }

    /** The file the recording went to, or null when none was running. */
    public synchronized String stopRecord() {
        String path = recordPath;
        recordPath = null;
        return path;
    }

    public synchronized boolean isRecording() {
        return recordPath != null;
    }

    public synchronized boolean openAudio() {
        if (!playing) {
            return false;
        }
        audioOn = true;
        return true;
    }

    public synchronized void closeAudio() {
        audioOn = false;
    }

    public synchronized boolean isAudioOn() {
        return audioOn;
    }
}
