// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.feeds.c.
package com.baidu.mobads.production.feeds;

public class c {
}
