/*
 * Holds a status, a message and an EventBeanBean that pairs single-string media fields with lists
 * of image, voice and video strings.
 */
package com.cylario.xhy.works.vo;

import java.util.ArrayList;

public class PhotoUrlBean {

    public String status;
    public String message;
    public EventBeanBean eventBean;
    public static class EventBeanBean {

        public String beforeImg;
        public String videoId;
        public String voiceId;
        public String voiceUrl;
        public String videoPicUrl;
        public String voiceTime;
        public String photobefore;
        public String videoUrl;
        /**
         * These four fields are declared as ArrayList rather than List, so whatever fills them
         * must supply that concrete type.
         */
        public ArrayList<String> beforeImgArray;
        public ArrayList<String> voiceArray;
        public ArrayList<String> voiceNames;
        public ArrayList<String> videoArray;

    }
}
