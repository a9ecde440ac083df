// Stand-in for the Umeng SDK type com.umeng.message.PushAgent (not served here): only the members this tree calls.
package com.umeng.message;

public class PushAgent {
}
