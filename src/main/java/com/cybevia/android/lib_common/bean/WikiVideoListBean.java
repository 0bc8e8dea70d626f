/*
 * Mutable holder for one video entry. It carries cover image, name, address, description, length,
 * and play and like counts, plus the viewer's collect and thumb flags.
 */
package com.cybevia.android.lib_common.bean;

public class WikiVideoListBean {
    /**
     * Field names mix snake_case and camelCase, and each getter and setter repeats the field
     * spelling exactly. Renaming a field means renaming its accessor pair too.
     */
    private String cover_img;
    private String description;
    /**
     * isCollect and isThumb are ints rather than booleans, and they read as 0 until set.
     */
    private int isCollect;
    private int isThumb;
    private int play_no;
    private int thumbNo;
    /**
     * Int fields default to 0 and String fields to null until their setters run.
     */
    private int videoId;
    private int video_length;
    private String video_name;
    private String video_url;

    public String getCover_img() {
        return cover_img;
    }

    public String getDescription() {
        return description;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsThumb() {
        return isThumb;
    }

    public int getPlay_no() {
        return play_no;
    }

    public int getThumbNo() {
        return thumbNo;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getVideo_length() {
        return video_length;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsThumb(int isThumb) {
        this.isThumb = isThumb;
    }

    public void setPlay_no(int play_no) {
        this.play_no = play_no;
    }

    public void setThumbNo(int thumbNo) {
        this.thumbNo = thumbNo;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideo_length(int video_length) {
        this.video_length = video_length;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
