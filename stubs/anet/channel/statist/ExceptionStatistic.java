// Stand-in for the Alibaba awcn network SDK type anet.channel.statist.ExceptionStatistic (not served here): only the members this tree calls.
package anet.channel.statist;

public class ExceptionStatistic {
}
