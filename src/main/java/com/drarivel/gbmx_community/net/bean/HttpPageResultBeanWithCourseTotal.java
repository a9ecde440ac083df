/*
 * Extends the paged list holder with a course total, keeping the list, pages and nums from its
 * parent.
 */
package com.drarivel.gbmx_community.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 带有数据列表及课程总数的 请求回来的数据bean
 */

public class HttpPageResultBeanWithCourseTotal<V> extends HttpPageResultBean<V> implements Serializable {
    /**
     * Gson reads and writes this field under the JSON key total_course.
     */
    @SerializedName("total_course")
    private int totalCourse;

    public int getTotalCourse() {
        return totalCourse;
    }

    public void setTotalCourse(int totalCourse) {
        this.totalCourse = totalCourse;
    }
}
