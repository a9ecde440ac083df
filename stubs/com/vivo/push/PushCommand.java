// Stand-in for the vivo push SDK type com.vivo.push.PushCommand (not served here): only the members this tree calls.
package com.vivo.push;

public class PushCommand {
}
