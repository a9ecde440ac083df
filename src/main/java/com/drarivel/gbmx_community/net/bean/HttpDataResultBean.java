/*
 * Generic Serializable holder for one data value of type V plus page and count numbers. It is
 * filled through setters and read through getters, with no checks or defaults beyond Java's zero
 * and null.
 */
package com.drarivel.gbmx_community.net.bean;

import java.io.Serializable;

/**
 * 带有数据及分页信息的 请求回来的数据bean
 */

public class HttpDataResultBean<V> implements Serializable {
    private V data;
    private int pages;
    private int nums;


    public V getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public int getNums() {
        return nums;
    }

    public void setData(V data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }
}
