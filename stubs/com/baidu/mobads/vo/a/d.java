// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.vo.a.d.
package com.baidu.mobads.vo.a;

public class d {
}
