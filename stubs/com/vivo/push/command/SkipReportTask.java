// Stand-in for the vivo push SDK type com.vivo.push.command.SkipReportTask (not served here): only the members this tree calls.
package com.vivo.push.command;

public class SkipReportTask {
}
