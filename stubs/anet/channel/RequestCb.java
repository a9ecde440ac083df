// Stand-in for the Alibaba awcn network SDK type anet.channel.RequestCb (not served here): only the members this tree calls.
package anet.channel;

public interface RequestCb {
}
