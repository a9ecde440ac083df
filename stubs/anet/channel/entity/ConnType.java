// Stand-in for the Alibaba awcn network SDK type anet.channel.entity.ConnType (not served here): only the members this tree calls.
package anet.channel.entity;

public class ConnType {
}
