// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.events.HttpResponseEvent.
package com.baidu.mobads.openad.events;

public class HttpResponseEvent {
}
