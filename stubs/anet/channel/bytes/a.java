// Stand-in for the Alibaba awcn network SDK type anet.channel.bytes.a (not served here): only the members this tree calls.
package anet.channel.bytes;

public class a {
}
