/*
 * Holder for one page of results: a page count, a count named nums and the item list.
 * sendPagedRequest fills it, and data stays null until setData runs.
 */
package app.download.ipc;

import java.io.Serializable;
import java.util.List;

public class PagedListResult<V> implements Serializable {

    private List<V> data;
    private int pages;
    private int nums;

    public List<V> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public int getNums() {
        return nums;
    }

    public void setData(List<V> data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

}
