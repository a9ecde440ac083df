// Stand-in for the Alibaba awcn network SDK type anet.channel.config.ConfigUpdateListener (not served here): only the members this tree calls.
package anet.channel.config;

public class ConfigUpdateListener {
}
