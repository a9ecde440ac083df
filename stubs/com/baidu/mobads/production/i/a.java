// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.i.a.
package com.baidu.mobads.production.i;

public class a {
}
