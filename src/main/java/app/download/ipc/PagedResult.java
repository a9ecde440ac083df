/*
 * Serializable holder for one paged response: a payload of type T plus nums and pages counters,
 * all plain mutable fields that start at zero or null.
 */
package app.download.ipc;

import java.io.Serializable;

public class PagedResult<T> implements Serializable {

    private int nums;
    private int pages;
    private T data;

    public int getNums() {
        return this.nums;
    }

    public T getData() {
        return this.data;
    }

    public int getPages() {
        return this.pages;
    }

    public void setData(T data1) {
        this.data = data1;
    }

    public void setNums(int i) {
        this.nums = i;
    }

    public void setPages(int i) {
        this.pages = i;
    }
}
