// Stand-in for the Alibaba awcn network SDK type anet.channel.appmonitor.AppMonitor (not served here): only the members this tree calls.
package anet.channel.appmonitor;

public class AppMonitor {
}
