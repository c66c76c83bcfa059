/*
 * Holds one picture's full and small urls, an optional video url and thumbnail string, a caption,
 * and comment and applaud counts, each behind a getter and setter. Every field is a String or an
 * int, so the object serializes without custom code. Adding a field of a type that is not
 * Serializable would make passing it in an Intent fail.
 */
package net.duohuo.magappx.common.dataview.model;

import java.io.Serializable;

/**
 * One picture of a content, with its small version and, for a video, the video's url. It is
 * Serializable so that a picture list can be passed to the picture viewer in an Intent.
 */
public class Pic implements Serializable {

    /**
     * The id of the content the picture belongs to.
     */
    private int id;

    /**
     * The full-size picture url; urlSmall holds the smaller version beside it.
     */
    private String url;

    private String urlSmall;

    private String videoUrl;

    /**
     * Set when the picture stands for a video: the url of that video.
     */
    private String videoThumbnail;

    private String content;

    /**
     * Both counts are ints that default to 0, and nothing here bounds them, so a decrement below
     * zero is stored as it is.
     */
    private int commentCount;

    private int applaudCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlSmall() {
        return urlSmall;
    }

    public void setUrlSmall(String urlSmall) {
        this.urlSmall = urlSmall;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }
}
