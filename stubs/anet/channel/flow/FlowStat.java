// Stand-in for the Alibaba awcn network SDK type anet.channel.flow.FlowStat (not served here): only the members this tree calls. A plain traffic record.
package anet.channel.flow;

import anet.channel.statist.RequestStatistic;

public class FlowStat {

    public String refer;
    public String protocoltype;
    public String req_identifier;
    public long upstream;
    public long downstream;

    public FlowStat(String refer, RequestStatistic rs) {
        this.refer = refer;
        if (rs != null) {
            protocoltype = rs.protocolType;
            req_identifier = rs.url;
            downstream = rs.rspBodyDeflateSize + rs.rspHeadDeflateSize;
        }
    }
}
