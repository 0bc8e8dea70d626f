/*
 * Holds one course version as an int id and a name, the same pair CourseInfoBean carries, with
 * plain getters and setters and no logic.
 */
package com.cybevia.android.lib_common.bean;

public class CourseVersionSDtoListBean {

    private int courseVersionId;
    private String courseVersionName;

    public int getCourseVersionId() {
        return courseVersionId;
    }

    public String getCourseVersionName() {
        return courseVersionName;
    }

    public void setCourseVersionId(int courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public void setCourseVersionName(String courseVersionName) {
        this.courseVersionName = courseVersionName;
    }
}
