/*
 * Builds one event record from a name, type, tag and content, stamped with the current time. When
 * the type and name pass the session check, it adds a session id and a new-session flag. The
 * record is wrapped in a one-element list and handed to com.huawei.hianalytics.f.g.j.b as an a
 * task.
 */
package com.huawei.hianalytics.f.f;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.StringCrypto;

public class h
{
  private Context context;
  private String eventName;
  private String eventType;
  private String eventTag;
  private String eventContent;
  
  public h(String name, String type, String tag, String content, Context context)
  {
    this.context = context;
    this.eventName = name;
    this.eventType = type;
    this.eventTag = tag;
    this.eventContent = content;
  }
  
  /*
   * 上报单个事件
   */
  public void a()
  {
    com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), 
    		StringCrypto.decryptString(""));
    com.huawei.hianalytics.f.b.c baseEvent = new com.huawei.hianalytics.f.b.f();
    long now = System.currentTimeMillis();
    baseEvent.f(this.eventContent);
    baseEvent.e(this.eventType);
    baseEvent.d(this.eventTag);
    // The timestamp is stored as a decimal string of milliseconds.
    baseEvent.c(now + "");
    baseEvent.g(this.eventName);
    
    /*
     * 满足条件时附加会话信息
     */
    if ((StringCrypto.decryptString("").equals(this.eventType)) 
    		&& (com.huawei.hianalytics.a.a.e(this.eventName, StringCrypto.decryptString(""))))
    {
      // The same now is passed to the session lookup, so the record time and the session decision
      // agree.
      com.huawei.hianalytics.f.e.b sessionManager = com.huawei.hianalytics.f.e.a.a().a(this.eventName, now);
      String sessionId = sessionManager.a();
      Boolean isNewSession = sessionManager.b();
      baseEvent.a(sessionId);
      // String concatenation gives "true" or "false", or "null" when the flag is null.
      baseEvent.b(isNewSession + "");
    }
    
    List<com.huawei.hianalytics.f.b.e> events = new ArrayList();
    com.huawei.hianalytics.f.b.g eventWrapper = new com.huawei.hianalytics.f.b.g(baseEvent);
    events.add(eventWrapper);
    a task = new a(this.context, events, this.eventType, this.eventName, 0);
    com.huawei.hianalytics.f.g.j.b(task);
  }
}
