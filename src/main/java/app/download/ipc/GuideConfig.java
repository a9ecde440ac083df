package app.download.ipc;

import java.io.Serializable;
import java.util.List;

/**
 * One answered question of a daily record: the question's id and the ids of the chosen answers.
 */
public class GuideConfig implements Serializable {

    private long qid;
    private List<Long> rid;

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public List<Long> getRid() {
        return rid;
    }

    public void setRid(List<Long> rid) {
        this.rid = rid;
    }
}
