/*
 * Holds a course's id and name, the id and name of its course version, and an int type, as plain
 * fields with getters and setters.
 */
package com.cybevia.android.lib_common.bean;

public class CourseInfoBean {

    /**
     * The ids are ints that read 0 until set and the name strings read null, so an unfilled bean
     * is easy to mistake for course 0.
     */
    private int courseId;
    private String courseName;
    private int courseVersionId;
    private String courseVersionName;
    private int type;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseVersionId() {
        return courseVersionId;
    }

    public String getCourseVersionName() {
        return courseVersionName;
    }

    public int getType() {
        return type;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseVersionId(int courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public void setCourseVersionName(String courseVersionName) {
        this.courseVersionName = courseVersionName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
