/*
 * Holds one behavior record as snake_case fields with plain getters and setters and no logic. It
 * nests a list of CommentListBean entries and a list of thumbnail strings alongside int ids, types
 * and times.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

public class BehaviorListBean {
    /**
     * Both lists keep the reference passed to their setter, without a copy. They stay null until
     * set, so callers should check before iterating.
     */
    private List<CommentListBean> comment_list;
    private int course_type;
    private int create_time;
    private int grade_id;
    private int id;
    /**
     * long_time is the only long field. create_time and use_time are int, so a value beyond
     * 2147483647 fits only here.
     */
    private long long_time;
    private int sub_type;
    private List<String> thumb_list;
    private String title;
    /**
     * type and sub_type are separate ints with no check tying one to the other, and both read 0
     * when unset.
     */
    private int type;
    private int use_time;

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public int getCourse_type() {
        return course_type;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public int getId() {
        return id;
    }

    public long getLong_time() {
        return long_time;
    }

    public int getSub_type() {
        return sub_type;
    }

    public List<String> getThumb_list() {
        return thumb_list;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUse_time() {
        return use_time;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLong_time(long long_time) {
        this.long_time = long_time;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public void setThumb_list(List<String> thumb_list) {
        this.thumb_list = thumb_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUse_time(int use_time) {
        this.use_time = use_time;
    }
}
