// Stand-in for the Umeng SDK type com.umeng.commonsdk.UMConfigure (not served here): only the members this tree calls.
package com.umeng.commonsdk;

public class UMConfigure {
}
