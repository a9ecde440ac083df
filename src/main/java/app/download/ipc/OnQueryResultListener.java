/*
 * Single-method callback that is handed a RecordReportBean result.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.RecordReportBean;

public interface OnQueryResultListener {

    void onQueryResult(RecordReportBean records);

}
