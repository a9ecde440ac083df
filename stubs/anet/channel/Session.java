// Stand-in for the Alibaba awcn network SDK type anet.channel.Session (not served here): only the members this tree calls.
package anet.channel;

public class Session {
}
