// Stand-in for the vivo push SDK type com.vivo.push.protocol.ArrivedCommand (not served here): only the members this tree calls.
package com.vivo.push.protocol;

public class ArrivedCommand {
}
