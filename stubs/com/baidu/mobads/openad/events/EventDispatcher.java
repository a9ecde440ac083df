// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.events.EventDispatcher: keeps listeners by event type and hands each dispatched event to the listeners of its type.
package com.baidu.mobads.openad.events;

import com.baidu.mobads.openad.interfaces.event.IOAdEvent;
import com.baidu.mobads.openad.interfaces.event.IOAdEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
  private final Map<String, List<IOAdEventListener>> listeners = new HashMap<String, List<IOAdEventListener>>();

  public EventDispatcher() {
  }

  public synchronized void addEventListener(String type, IOAdEventListener listener) {
    if (type == null || listener == null) {
      return;
    }
    List<IOAdEventListener> list = listeners.get(type);
    if (list == null) {
      list = new CopyOnWriteArrayList<IOAdEventListener>();
      listeners.put(type, list);
    }
    list.add(listener);
  }

  public void dispatchEvent(Object p0) {
    if (!(p0 instanceof IOAdEvent)) {
      return;
    }
    IOAdEvent event = (IOAdEvent) p0;
    List<IOAdEventListener> list;
    synchronized (this) {
      list = listeners.get(String.valueOf(event.getType()));
    }
    if (list != null) {
      for (IOAdEventListener listener : list) {
        listener.run(event);
      }
    }
  }

  public void dispose() {
    removeAllListeners();
  }

  public synchronized void removeAllListeners() {
    listeners.clear();
  }
}
