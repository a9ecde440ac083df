// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.b.b.
package com.baidu.mobads.b;

public class b {
}
