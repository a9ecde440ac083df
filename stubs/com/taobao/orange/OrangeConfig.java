// Stand-in for the Taobao Orange config SDK type com.taobao.orange.OrangeConfig (not served here): only the members this tree calls.
package com.taobao.orange;

public class OrangeConfig {
}
