// Stand-in for the Alibaba awcn network SDK type anet.channel.quic.NetworkChangeListener (not served here): only the members this tree calls. Probes again when the network changes.
package anet.channel.quic;

import anet.channel.status.NetworkStatusHelper;

final class NetworkChangeListener implements NetworkStatusHelper.INetworkStatusChangeListener {

    @Override
    public void onNetworkStatusChanged(NetworkStatusHelper.NetworkStatus status) {
        QuicProbeManager.probe(status);
    }
}
