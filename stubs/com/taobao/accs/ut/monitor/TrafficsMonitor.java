// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.ut.monitor.TrafficsMonitor (not served here): only the members this tree calls.
package com.taobao.accs.ut.monitor;

public class TrafficsMonitor {
}
