/*
 * Central entry point for page and event reporting, kept as one lazily created shared instance.
 * a(Context) must run first: nearly every method drops its event with a log when appContext is
 * null. Page-start methods record a start time in a static map and send a zero-duration event.
 * Page-end methods compute the elapsed time from that map and reset the entry to 0. Most events
 * are built as JSON, wrapped in a c task with the current time and passed to
 * com.huawei.hianalytics.f.g.j.a. The b(String, int, String, LinkedHashMap) path instead builds an
 * h and calls it directly.
 */
package com.huawei.hianalytics.f.f;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class g
{
  /**
   * Static and keyed by page or event id. A value of 0, or a missing key, means no start is open,
   * and the computed duration then becomes 0.
   */
  private static Map<String, Long> lastTimes = new HashMap();
  private static g instance;
  private com.huawei.hianalytics.f.c.a eventCache = new com.huawei.hianalytics.f.c.a();
  /**
   * Starts at 0, so the first throttled call always passes the 30-second check.
   */
  private long lastSyncTime = 0L;
  private Context appContext;
  
  /**
   * Synchronized on the class, so concurrent first calls still share one instance.
   */
  private static synchronized g ensureInstance()
  {
    if (instance == null) {
      instance = new g();
    }
    return instance;
  }
  
  private static void reportPageDuration(String pageId, Context context, 
		  String name, LinkedHashMap<String, String> stats)
  {
    long now = System.currentTimeMillis();
    long startTime = 0L;
    if (lastTimes.containsKey(pageId)) {
      startTime = lastTimes.get(pageId).longValue();
    }
    // Example: a start of 10000 and a now of 12500 give 2500 ms. A start of 0 gives 0, not the
    // full epoch time.
    long duration = startTime == 0L ? 0L : now - startTime;
    sendEvent(pageId, context, name, duration, stats, 
    		StringCrypto.decryptString(""), 
    		StringCrypto.decryptString(""));
  }
  
  private static void sendEvent(String pageId, Context context, String name, 
		  long duration, LinkedHashMap<String, String> stats, String pageType, 
		  String param)
  {
	final JSONObject json = com.huawei.hianalytics.f.g.j.a(name, duration, stats, param);
    c task = new c(context, pageId, pageType, json.toString(), 
    		System.currentTimeMillis());
    com.huawei.hianalytics.f.g.j.a(task);
  }
  
  public static g a()
  {
    return ensureInstance();
  }
  
  /**
   * The context is stored as given and is not converted to the application context. The other
   * methods read this field, so they have no effect until this call has run.
   */
  public void a(Context context)
  {
    this.appContext = context;
    j task = new j(context);
    com.huawei.hianalytics.f.g.j.a(task);
  }
  
  /*
   * 上报页面访问
   */
  public void a(String pageId, Context context, String name)
  {
    if ((context != null) && (this.appContext != null))
    {
      com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
      d task = new d(context, pageId, name);
      com.huawei.hianalytics.f.g.j.a(task);
    }
    else
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
    }
  }
  
  /*
   * 按类型上报事件
   */
  public void a(String eventId, int type)
  {
    String eventType = com.huawei.hianalytics.f.g.i.a(type);
    // Passing appContext means this call is dropped with a log if a(Context) has not run yet.
    a(eventId, this.appContext, eventType);
  }
  
  /*
   * 页面开始
   */
  public void b(String pageId, Context context)
  {
    if ((context != null) && (this.appContext != null))
    {
      // The start time is recorded only when both contexts are present, so a rejected start leaves
      // any earlier entry untouched.
      lastTimes.put(pageId, Long.valueOf(System.currentTimeMillis()));
      // The reported name is the caller's class canonical name, sent with a duration of 0.
      sendEvent(pageId, this.appContext, context.getClass().getCanonicalName(), 
    		  0L, null, StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
    }
    else
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
    }
  }
  
  public void b(String pageId, Context context, 
		  LinkedHashMap<String, String> stats)
  {
    // Unlike the two-argument form, the start time is stored before the null check, so it is kept
    // even when the event is dropped.
    lastTimes.put(pageId, Long.valueOf(System.currentTimeMillis()));
    if ((context != null) && (this.appContext != null)) {
      sendEvent(pageId, this.appContext, context.getClass().getCanonicalName(), 
    		  0L, stats, StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
    } else {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
    }
  }
  
  public void b(String eventId, String name, LinkedHashMap<String, String>  stats)
  {
    lastTimes.put(eventId, Long.valueOf(System.currentTimeMillis()));
    // Nothing checks appContext here, so the event is sent with whatever context is set, even
    // null.
    sendEvent(eventId, this.appContext, name, 
    		0L, stats, 
    		StringCrypto.decryptString(""), 
    		StringCrypto.decryptString(""));
  }
  
  /*
   * 页面结束
   */
  public void a(String pageId, Context context) {
    if ((context != null) && (this.appContext != null))
    {
      reportPageDuration(pageId, this.appContext, context.getClass().getCanonicalName(), null);
      // Resetting to 0 makes a second end without a new start report a duration of 0.
      lastTimes.put(pageId, Long.valueOf(0L));
    }
    else
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
    }
  }
  
  public void a(String pageId, Context context, 
		  LinkedHashMap<String, String> customDurationData)
  {
    if ((context != null) && (this.appContext != null))
    {
      reportPageDuration(pageId, this.appContext, context.getClass().getCanonicalName(), customDurationData);
      lastTimes.put(pageId, Long.valueOf(0L));
    }
    else
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
    }
  }
  
  public void a(String event, String name, LinkedHashMap<String, String> stats)
  {
    if (this.appContext != null)
    {
      // Only appContext is checked, because the name is given directly rather than taken from a
      // context's class.
      reportPageDuration(event, this.appContext, name, stats);
      lastTimes.put(event, Long.valueOf(0L));
    }
    else
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
    }
  }
  
  /*
   * 30秒内只上报一次事件
   */
  public void a(String eventId, String name)
  {
    long now = System.currentTimeMillis();
    // One window covers all event ids. With lastSyncTime at 100000, a call at 125000 is dropped,
    // while a call at 131000 passes. Dropped calls do not move the window.
    if (now - this.lastSyncTime > 30000L)
    {
      com.huawei.hianalytics.g.b.a(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
      this.lastSyncTime = now;
      // lastSyncTime is already updated, so if appContext is null the window is used up even
      // though the event is then dropped.
      a(eventId, this.appContext, name);
    }
    else
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
    }
  }
  
  /*
   * 上报自定义数据（事件）
   */
  public void a(String eventId, String name, String data)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put(StringCrypto.decryptString(""), data);
    }
    catch (JSONException e)
    {
      // A failure to wrap the data means no task is created at all.
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
      return;
    }
    String content = json.toString();
    c task = new c(this.appContext, eventId, name, content, 
    		System.currentTimeMillis());
    com.huawei.hianalytics.f.g.j.a(task);
  }
  
  public void c(String eventId, String eventValue)
  {
    if (this.appContext == null)
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
      return;
    }
    // A null result is treated as nothing to report, and only a log is written.
    JSONObject json = com.huawei.hianalytics.f.g.b.a(eventId, eventValue);
    if (json != null)
    {
      c task = new c(this.appContext, 
    		  StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""), 
    		  json.toString(), System.currentTimeMillis());
      com.huawei.hianalytics.f.g.j.a(task);
    }
    else
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
    }
  }
  
  public void d()
  {
    if (this.appContext == null)
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
      return;
    }
    JSONObject json = com.huawei.hianalytics.f.g.b.a(this.appContext);
    if (json != null)
    {
      c task = new c(this.appContext, 
    		  StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""), 
    		  json.toString(), System.currentTimeMillis());
      com.huawei.hianalytics.f.g.j.a(task);
    }
    else
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
    }
  }
  
  public void b(String categoryType, String categoryKey)
  {
    if (this.appContext == null)
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
      return;
    }
    JSONObject json = com.huawei.hianalytics.f.g.b.a(this.appContext, 
    		categoryType, categoryKey);
    if (json != null)
    {
      c task = new c(this.appContext, StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""), json.toString(), System.currentTimeMillis());
      com.huawei.hianalytics.f.g.j.a(task);
    }
    else
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
    }
  }
  
  public com.huawei.hianalytics.f.c.a b()
  {
    return this.eventCache;
  }
  
  public Context c()
  {
    // Null until a(Context) has been called.
    return this.appContext;
  }
  
  public void a(String eventName, int eventValueType, 
		  String eventValueContent, LinkedHashMap<String, String> customData)
  {
    // A null customData still yields an empty JSON object, so the task always gets an object
    // string.
    JSONObject json = customData == null ? new JSONObject() : com.huawei.hianalytics.f.g.j.a(customData);
    long now = System.currentTimeMillis();
    // Only type 2 replaces the current time with the value from i.a, which takes the current time
    // as its second argument.
    if (2 == eventValueType) {
      now = com.huawei.hianalytics.f.g.i.a(StringCrypto.decryptString(""), now);
    }
    // This path passes the numeric type to the task, whereas the method below converts it to a
    // string first.
    c task = new c(this.appContext, eventName, eventValueType, eventValueContent, json.toString(), now);
    com.huawei.hianalytics.f.g.j.a(task);
  }

  public void b(String eventName, int eventValueType, 
		  String eventValueContent, LinkedHashMap<String, String> customData)
  {
    JSONObject json = customData == null ? new JSONObject() : com.huawei.hianalytics.f.g.j.a(customData);
    String type = com.huawei.hianalytics.f.g.i.a(eventValueType);
    h task = new h(eventName, type, 
    		eventValueContent, json.toString(), this.appContext);
    // The task is run on the calling thread rather than passed to j.a like the other events.
    task.a();
  }
  
  public void a(boolean enabled)
  {
    if (this.appContext == null)
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), 
    		  StringCrypto.decryptString(""));
      return;
    }
    // b.a(appContext).a() runs for true and b.a(appContext).b() for false.
    if (enabled) {
      b.a(this.appContext).a();
    } else {
      b.a(this.appContext).b();
    }
  }
}
