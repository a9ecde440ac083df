// Stand-in for the Alibaba awcn network SDK type anet.channel.util.HttpHelper (not served here): only the members this tree calls.
package anet.channel.util;

public class HttpHelper {
}
