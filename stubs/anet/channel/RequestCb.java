// Stand-in for the Alibaba awcn network SDK type anet.channel.RequestCb (not served here): only the members this tree calls.
package anet.channel;

import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;
import java.util.List;
import java.util.Map;

public interface RequestCb {

    void onDataReceive(ByteArray data, boolean isLast);

    void onResponseCode(int code, Map<String, List<String>> headers);

    void onFinish(int code, String msg, RequestStatistic statistic);
}
