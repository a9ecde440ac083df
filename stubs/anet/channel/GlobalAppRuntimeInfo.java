// Stand-in for the Alibaba awcn network SDK type anet.channel.GlobalAppRuntimeInfo (not served here): only the members this tree calls.
package anet.channel;

public class GlobalAppRuntimeInfo {
}
