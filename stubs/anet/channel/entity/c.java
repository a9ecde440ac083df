// Stand-in for the Alibaba awcn network SDK type anet.channel.entity.c (not served here): only the members this tree calls. Session type levels.
package anet.channel.entity;

public enum c {
    a,
    b
}
