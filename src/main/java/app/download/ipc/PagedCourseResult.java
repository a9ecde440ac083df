/*
 * A paged list that adds a total course count, mapped by Gson to "total_course". BaseApiClient
 * sets it through setTotalCourse.
 */
package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PagedCourseResult<V> extends PagedListResult<V> implements Serializable {

    @SerializedName("total_course")
    private int totalCourse;

    public int getTotalCourse() {
        return totalCourse;
    }

    public void setTotalCourse(int totalCourse) {
        this.totalCourse = totalCourse;
    }

}
