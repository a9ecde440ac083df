// Stand-in for the Alibaba awcn network SDK type anet.channel.thread.ThreadPoolExecutorFactory (not served here): only the members this tree calls.
package anet.channel.thread;

public class ThreadPoolExecutorFactory {
}
