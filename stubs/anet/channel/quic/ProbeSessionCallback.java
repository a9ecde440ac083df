// Stand-in for the Alibaba awcn network SDK type anet.channel.quic.ProbeSessionCallback (not served here): only the members this tree calls.
package anet.channel.quic;

public class ProbeSessionCallback {
}
