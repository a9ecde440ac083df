/*
 * Merges a batch of new event records with the records already stored under a cache key and writes
 * the combined set back as one JSON array. The constructor captures the application context, key,
 * suffix and a copy of the batch. run() builds the final key, stops early when the size check
 * returns true, then reads and parses the stored string. It caps new plus stored records at 6000,
 * placing new records first.
 */
package com.huawei.hianalytics.f.f;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

class e
  implements f
{
  private Context context;
  private String cacheKey;
  private String keySuffix;
  private com.huawei.hianalytics.f.b.a[] events;
  
  e(Context context, com.huawei.hianalytics.f.b.a[] eventRecords, String key,
		  String suffix)
  {
    // The application context is kept instead of the caller's, so the task does not hold a
    // short-lived context such as an Activity.
    this.context = context.getApplicationContext();
    this.cacheKey = key;
    this.keySuffix = suffix;
    // Cloning the array lets the caller reuse its array; the clone is shallow, so the record
    // objects are shared.
    this.events = eventRecords.clone();
  }
  
  /*
   * 缓存任务（运行时写入）
   */
  @Override
  public void run()
  {
	/*
	 * 没有要缓存的事件时不写入
	 */
    if ((this.events == null) || (this.events.length <= 0))
    {
      com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""),
    		  StringCrypto.decryptString(""));
      return;
    }
    /*
     * key 不等于特定值时，在 key 的后面加上分隔符和 keySuffix
     */
    if (!this.cacheKey.equals(StringCrypto.decryptString(""))) {
      // The field itself is reassigned, so each further run on the same instance appends the
      // suffix again.
      this.cacheKey = (this.cacheKey + StringCrypto.decryptString("") + this.keySuffix);
    }
    // The value is multiplied by 1048576 below, so it acts as megabytes; a setting of 5 gives a
    // 5242880-byte limit.
    int maxCacheSize = com.huawei.hianalytics.a.b.k();
    com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""),
    		StringCrypto.decryptString(""));
    
    /*
     * 判断缓存空间是否满了
     */
    if (com.huawei.hianalytics.f.g.g.a(this.context, StringCrypto.decryptString(""),
    		maxCacheSize * 1048576))
    {
      com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
    		  StringCrypto.decryptString(""));
      return;
    }
    /*
     * 获取缓存数据
     */
    String cache = (String) com.huawei.hianalytics.f.g.g.b(com.huawei.hianalytics.f.g.g.b(this.context, 
    		StringCrypto.decryptString("")), this.cacheKey, "");
    // Only the entry for this task's key is used, and it is null when nothing was stored for it.
    Map<String, com.huawei.hianalytics.f.b.c[]> map = com.huawei.hianalytics.f.b.a.a(cache, this.context, this.cacheKey, false);
    com.huawei.hianalytics.f.b.c[] baseEvents = map.get(this.cacheKey);
    
    int regularSize = this.events.length;
    List<com.huawei.hianalytics.f.b.c> list = new ArrayList<com.huawei.hianalytics.f.b.c>();
    
    /*
     * 当缓存中有数据的时候，要加上缓存中的数据
     */
    if ((baseEvents != null) && (baseEvents.length > 0))
    {
      List<com.huawei.hianalytics.f.b.e> holders = l.a(baseEvents);
      List<com.huawei.hianalytics.f.b.e> subList = null;
      int totalSize = regularSize + holders.size();
      /*
       * 数据＋缓存超过6000时，总数限制为6000
       */
      if (totalSize > 6000)
      {
        // Example: 100 new and 7000 stored records give 7100, so the output array is fixed at 6000
        // slots.
        regularSize = 6000;
        int end = Math.min(6000, holders.size());
        // Continuing the example, end is 6000 and the slice [100, 6000) keeps 5900 stored entries,
        // exactly filling 6000. With 5000 new and 2000 stored, the slice [1000, 2000) keeps the
        // last 1000. The start index is valid only while the new batch alone holds at most 6000
        // records.
        subList = holders.subList(end - (6000 - this.events.length), end);
      }
      else
      {
    	/*
    	 * 数据＋缓存不超过6000,加上全部缓存数据
    	 */
        regularSize = totalSize;
        subList = holders;
      }
      for (int i = 0; i < subList.size(); i++) {
        list.add(subList.get(i).a());
      }
    }
    /*
     * 组装常规数据和缓存数据
     */
    com.huawei.hianalytics.f.b.a[] baseEventArray = list.toArray(new com.huawei.hianalytics.f.b.a[list.size()]);
    com.huawei.hianalytics.f.b.a[] cachedEvents = new com.huawei.hianalytics.f.b.a[regularSize];
    // The order is new records first, then kept stored ones.
    System.arraycopy(this.events, 0, cachedEvents, 0, this.events.length);
    if (baseEventArray.length > 0) {
      System.arraycopy(baseEventArray, 0, cachedEvents, this.events.length, baseEventArray.length);
    }
    JSONArray jsonArray = new JSONArray();
    for (com.huawei.hianalytics.f.b.a eventRecord : cachedEvents)
    {
      // Each record is passed into a fresh instance built from the context, and that instance is
      // what a(true) serializes.
      com.huawei.hianalytics.f.b.a copy = new com.huawei.hianalytics.f.b.a(this.context);
      eventRecord.a(copy);
      JSONObject json = copy.a(true);
      jsonArray.put(json);
    }
    com.huawei.hianalytics.f.g.g.a(this.context, jsonArray.toString(), 
    		StringCrypto.decryptString(""), 
    		this.cacheKey);
  }
}
