// Stand-in for the Alibaba awcn network SDK type anet.channel.request.Request (not served here): only the members this tree calls.
package anet.channel.request;

public class Request {
}
