// Stand-in for the Alibaba awcn network SDK type anet.channel.SessionCenter (not served here): only the members this tree calls.
package anet.channel;

public class SessionCenter {
}
