// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.base.TaoBaseService (not served here): only the members this tree calls.
package com.taobao.accs.base;

public class TaoBaseService {
}
