// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.openad.database.NotifyRunnable.
package com.baidu.mobads.openad.database;

public class NotifyRunnable {
}
