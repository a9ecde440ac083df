// Stand-in for the Alibaba awcn network SDK type anet.channel.strategy.utils.c (not served here): only the members this tree calls.
package anet.channel.strategy.utils;

public class c {
}
