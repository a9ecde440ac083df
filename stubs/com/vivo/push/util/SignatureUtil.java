// Stand-in for the vivo push SDK type com.vivo.push.util.SignatureUtil (not served here): only the members this tree calls.
package com.vivo.push.util;

public class SignatureUtil {
}
