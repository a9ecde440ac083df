// Stand-in for the Taobao Agoo push SDK type org.android.agoo.common.Config (not served here): only the members this tree calls.
package org.android.agoo.common;

public class Config {
}
