// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.PrefsSaveTask.
package com.baidu.mobads.core;

public class PrefsSaveTask {
}
