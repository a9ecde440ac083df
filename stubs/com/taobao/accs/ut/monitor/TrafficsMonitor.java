// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.ut.monitor.TrafficsMonitor (not served here): only the members this tree calls.
package com.taobao.accs.ut.monitor;

public class TrafficsMonitor {

    public static class a {
        public String dataId;
        public String host;
        public String date;
        public boolean isBackground;
        public String serviceId;
        public long size;

        public a(String dataId, String host, String date, boolean isBackground, String serviceId, long size) {
            this.dataId = dataId;
            this.host = host;
            this.date = date;
            this.isBackground = isBackground;
            this.serviceId = serviceId;
            this.size = size;
        }
    }
}
