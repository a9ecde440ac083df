// Stand-in for the Alibaba awcn network SDK type anet.channel.entity.c (not served here): only the members this tree calls.
package anet.channel.entity;

public class c {
}
