// Stand-in for the Alibaba awcn network SDK type anet.channel.statist.ExceptionStatistic (not served here): only the members this tree calls. Plain record of one error.
package anet.channel.statist;

public class ExceptionStatistic {

    public int ret;
    public String msg;
    public String exceptionType;
    public String url;
    public String host;

    public ExceptionStatistic(int ret, String msg, String exceptionType) {
        this.ret = ret;
        this.msg = msg;
        this.exceptionType = exceptionType;
    }
}
