/*
 * Pairs a push record with the time in milliseconds at which it is planned to be uploaded,
 * serialized as plan and data for storage by the delay queue. An equal plan time and an equal
 * record make two tasks equal, so the queue's set holds only one copy.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PushTask {
    @SerializedName("plan")
    private long planTime;
    @SerializedName("data")
    private PushRecord record;

    public PushTask(long planTime, @NonNull PushRecord record) {
        this.planTime = planTime;
        this.record = record;
    }

    public long getPlanTime() {
        return planTime;
    }

    public PushRecord getRecord() {
        return record;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PushTask))
            return false;

        PushTask pushTask = (PushTask) o;

        if (planTime != pushTask.planTime)
            return false;
        return record.equals(pushTask.record);

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit plan time into an int, the same way Long.hashCode does.
        int result = (int) (planTime ^ (planTime >>> 32));
        result = 31 * result + record.hashCode();
        return result;
    }

    boolean isValid() {
        return record.isValid();
    }
}
