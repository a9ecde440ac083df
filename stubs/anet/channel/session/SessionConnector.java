// Stand-in for the Alibaba awcn network SDK type anet.channel.session.SessionConnector (not served here): only the members this tree calls.
package anet.channel.session;

public class SessionConnector {
}
