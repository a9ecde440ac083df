package app.download.ipc;

import java.io.Serializable;

/**
 * One line of a record report: an answer ({@code rid}) of a question ({@code qid}), how many times
 * it was recorded in the report's days, and the advice for it.
 */
public class ReportConfig implements Serializable {

    private long qid;
    private long rid;
    private int times;
    private String advice;

    public long getQid() {
        return qid;
    }

    public long getRid() {
        return rid;
    }

    public int getTimes() {
        return times;
    }

    public String getAdvice() {
        return advice;
    }
}
