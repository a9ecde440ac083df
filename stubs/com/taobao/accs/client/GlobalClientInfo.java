// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.client.GlobalClientInfo (not served here): only the members this tree calls.
package com.taobao.accs.client;

public class GlobalClientInfo {
}
