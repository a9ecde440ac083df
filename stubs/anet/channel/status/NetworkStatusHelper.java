// Stand-in for the Alibaba awcn network SDK type anet.channel.status.NetworkStatusHelper (not served here): only the members this tree calls.
package anet.channel.status;

public class NetworkStatusHelper {
}
