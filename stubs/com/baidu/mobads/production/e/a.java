// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.e.a.
package com.baidu.mobads.production.e;

public interface a {
}
