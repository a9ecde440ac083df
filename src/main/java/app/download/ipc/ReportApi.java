package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.RecordReportBean;

import zs.sf.id.fm.ApiPaths;

/**
 * The server's reading of a day's record.
 */
public class ReportApi extends ServerModule {

    public void requestReport(String key, String uaData, ResultCallback5<RecordReportBean> callback) {
        callData(ApiPaths.RECORD_REPORT, body("key", key, "ua_data", uaData), RecordReportBean.class, callback);
    }
}
