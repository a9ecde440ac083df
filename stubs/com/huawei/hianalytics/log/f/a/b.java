// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.f.a.b: the report model of a log upload (kind, file name, files, sizes, group and the other fields).
package com.huawei.hianalytics.log.f.a;

import java.util.ArrayList;
import java.util.List;

public class b {

    private String kind;
    private String fileName;
    private List<a> files = new ArrayList<>();
    private String size;
    private String group;
    private String totalSize;
    private String first;
    private String second;
    private String third;

    public void a(String kind) {
        this.kind = kind;
    }

    public void b(String fileName) {
        this.fileName = fileName;
    }

    public void a(List<a> files) {
        this.files = files == null ? new ArrayList<a>() : files;
    }

    public void c(String size) {
        this.size = size;
    }

    public void d(String group) {
        this.group = group;
    }

    public void e(String totalSize) {
        this.totalSize = totalSize;
    }

    public void f(String value) {
        this.first = value;
    }

    public void g(String value) {
        this.second = value;
    }

    public void h(String value) {
        this.third = value;
    }

    public String a() {
        return kind;
    }

    public String b() {
        return fileName;
    }

    public List<a> c() {
        return files;
    }

    public String d() {
        return size;
    }

    public String e() {
        return group;
    }

    public String f() {
        return totalSize;
    }

    public String g() {
        return first;
    }

    public String h() {
        return second;
    }

    public String i() {
        return third;
    }
}
