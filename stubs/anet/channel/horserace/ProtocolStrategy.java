// Stand-in for the Alibaba awcn network SDK type anet.channel.horserace.ProtocolStrategy (not served here): only the members this tree calls.
package anet.channel.horserace;

public class ProtocolStrategy {
}
