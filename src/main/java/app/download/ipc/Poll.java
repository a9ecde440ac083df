package app.download.ipc;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Poll implements Serializable {
    @SerializedName("vote_id")
    public long voteId;
    public String title;
    @SerializedName("total_voted")
    public int totalVoted;
    public List<PollAnswer> options;
    @SerializedName("show_on_homepage")
    public boolean showOnHomepage;

    public boolean hasAnswers() {
        if (options == null) {
            return false;
        }
        boolean answered = false;
        for (PollAnswer bean : options) {
            if (!TextUtils.isEmpty(bean.answer)) {
                answered = true;
            }
        }
        return answered;
    }

    public static class PollAnswer implements Serializable {
        public long id;
        public String name;
        @SerializedName("is_voted")
        public boolean isVoted;
        @SerializedName("voted_num")
        public int votedNum;
        public String answer;
    }
}
