// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.utl.c (not served here): only the members this tree calls. A real id maker.
package com.taobao.accs.utl;

import java.util.UUID;

public class c {

    public String a() {
        return UUID.randomUUID().toString();
    }
}
