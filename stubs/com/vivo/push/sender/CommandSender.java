// Stand-in for the vivo push SDK type com.vivo.push.sender.CommandSender (not served here): only the members this tree calls.
package com.vivo.push.sender;

public class CommandSender {
}
