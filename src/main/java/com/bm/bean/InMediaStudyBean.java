package com.bm.bean;

import java.io.Serializable;

/**
 * One study resource. resType is "video" or "3d"; videoUrl plays the video, resUrl is the zip of
 * a 3D model. Serializable because the list travels as the intent extra "list".
 */
public class InMediaStudyBean implements Serializable {
    private String id;
    private String resType;
    private String resName;
    private String videoUrl;
    private String resUrl;

    public String getId() {
        return id;
    }

    public String getResType() {
        return resType;
    }

    public String getResName() {
        return resName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getResUrl() {
        return resUrl;
    }
}
