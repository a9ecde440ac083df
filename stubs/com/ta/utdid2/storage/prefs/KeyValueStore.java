// Stand-in for the Alibaba UTDID SDK type com.ta.utdid2.storage.prefs.KeyValueStore (not served here): only the members this tree calls.
package com.ta.utdid2.storage.prefs;

public class KeyValueStore {
}
