// Stand-in for the Alibaba awcn network SDK type anet.channel.bytes.ByteArray (not served here): only the members this tree calls.
package anet.channel.bytes;

public class ByteArray {
}
