// Stand-in for the Taobao network analysis SDK type com.taobao.analysis.FlowCenter (not served here): only the members this tree calls.
package com.taobao.analysis;

public class FlowCenter {
}
