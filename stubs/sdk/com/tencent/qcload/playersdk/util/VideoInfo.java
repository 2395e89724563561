// Stand-in for the Tencent qcload player SDK: one video to play, with its label, format and address.
package com.tencent.qcload.playersdk.util;

public class VideoInfo {

    public enum VideoType {
        MP4
    }

    public String description;
    public VideoType type;
    public String url;
}
