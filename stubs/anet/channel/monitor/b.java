// Stand-in for the Alibaba awcn network SDK type anet.channel.monitor.b (not served here): only the members this tree calls.
package anet.channel.monitor;

public class b {
}
