// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.managers.plugin.c: the plugin could not be loaded.
package com.qq.e.comm.managers.plugin;

public class c extends Exception {
  public c(String message) {
    super(message);
  }
}
