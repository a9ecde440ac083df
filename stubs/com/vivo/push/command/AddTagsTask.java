// Stand-in for the vivo push SDK type com.vivo.push.command.AddTagsTask (not served here): only the members this tree calls.
package com.vivo.push.command;

public class AddTagsTask {
}
