// Stand-in for the Umeng social SDK: a piece of music to share, by its web address.
package com.umeng.socialize.media;

public class UMusic {

    private final String url;
    private String author;
    private String title;
    private String thumb;

    public UMusic(String url) {
        this.url = url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumbUrl) {
        this.thumb = thumbUrl;
    }
}
