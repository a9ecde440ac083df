// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.e.
package com.baidu.mobads.core;

public class e {
}
