// Stand-in for the Alibaba anetwork SDK type anetwork.channel.aidl.NetworkResponse (not served here): only the members this tree calls.
package anetwork.channel.aidl;

public class NetworkResponse {
}
