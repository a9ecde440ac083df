// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.e.View.
package com.baidu.mobads.production.e;

public class View {
}
