// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.managers.plugin.c: the plugin could not be loaded. p4:manual
package com.qq.e.comm.managers.plugin;

public class c extends Exception {
  public c(String message) {
    super(message);
  }
}
