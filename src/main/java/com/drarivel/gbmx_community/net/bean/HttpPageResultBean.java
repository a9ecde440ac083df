/*
 * Generic Serializable holder for a list of V plus page and count numbers. It does no validation;
 * data stays null until set.
 */
package com.drarivel.gbmx_community.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 带有数据列表的 请求回来的数据bean
 */

public class HttpPageResultBean<V> implements Serializable {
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
