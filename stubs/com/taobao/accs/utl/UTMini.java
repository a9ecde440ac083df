// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.utl.UTMini (not served here): only the members this tree calls.
package com.taobao.accs.utl;

public class UTMini {
}
