// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.command.a_2.
package com.baidu.mobads.command;

public class a_2 {
  public Object i;

  public boolean l;

  public boolean w;

  public com.baidu.mobads.command.a_2 x;
}
