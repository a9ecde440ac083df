// Stand-in for the Alibaba awcn network SDK type anet.channel.AwcnConfig (not served here): only the members this tree calls.
package anet.channel;

public class AwcnConfig {
}
