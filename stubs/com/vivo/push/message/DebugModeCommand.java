// Stand-in for the vivo push SDK type com.vivo.push.message.DebugModeCommand (not served here): only the members this tree calls.
package com.vivo.push.message;

public class DebugModeCommand {
}
