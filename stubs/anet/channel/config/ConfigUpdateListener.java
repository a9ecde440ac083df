// Stand-in for the Alibaba awcn network SDK type anet.channel.config.ConfigUpdateListener (not served here): only the members this tree calls. Passes an Orange namespace update to the config manager.
package anet.channel.config;

import com.taobao.orange.OrangeConfigListenerV1;

class ConfigUpdateListener implements OrangeConfigListenerV1 {

    final OrangeConfigManager manager;

    ConfigUpdateListener(OrangeConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConfigUpdate(String namespace, boolean fromCache) {
        manager.onConfigUpdate(namespace);
    }
}
