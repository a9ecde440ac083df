// Stand-in for the Alibaba awcn network SDK type anet.channel.entity.EventCb (not served here): only the members this tree calls.
package anet.channel.entity;

import anet.channel.Session;

public interface EventCb {

    void onEvent(Session session, int eventType, SessionEvent event);
}
