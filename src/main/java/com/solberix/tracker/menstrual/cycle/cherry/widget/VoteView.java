package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.Poll;

/**
 * A poll in a post: its title and one {@link VoteItemView} per answer. Before the user voted, a tap on an
 * answer votes for it (told to the {@link OnVoteListener}); after, each answer shows its share.
 */
public class VoteView extends LinearLayout {

    public interface OnVoteListener {
        void onVote(Poll poll, Poll.PollItemBean answer);

        /** The answers' shares are on show. */
        void onResultShown();
    }

    private final TextView titleView;
    private final LinearLayout answersView;
    private Poll poll;
    private OnVoteListener voteListener;
    private View lastVoteItemView;

    public VoteView(Context context) {
        this(context, null);
    }

    public VoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#222222"));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        answersView = new LinearLayout(context);
        answersView.setOrientation(VERTICAL);
        addView(answersView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnVoteListener(OnVoteListener listener) {
        voteListener = listener;
    }

    /** The answer view last voted for, or null. */
    public View getLastVoteItemView() {
        return lastVoteItemView;
    }

    public void setVoteData(Poll data) {
        poll = data;
        lastVoteItemView = null;
        answersView.removeAllViews();
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        titleView.setText(data.title);
        if (data.options != null) {
            int gap = (int) (8 * getResources().getDisplayMetrics().density);
            for (Poll.PollItemBean answer : data.options) {
                VoteItemView item = new VoteItemView(getContext());
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.topMargin = gap;
                answersView.addView(item, params);
                item.setTag(answer);
            }
        }
        bindAnswers(false);
    }

    /** Shows each answer's share. */
    public void showResult() {
        bindAnswers(true);
        if (voteListener != null) {
            voteListener.onResultShown();
        }
    }

    private void bindAnswers(boolean animate) {
        boolean voted = hasVoted();
        int total = 0;
        if (poll != null && poll.options != null) {
            for (Poll.PollItemBean answer : poll.options) {
                total += answer.votedNum;
            }
        }
        for (int i = 0; i < answersView.getChildCount(); i++) {
            VoteItemView item = (VoteItemView) answersView.getChildAt(i);
            final Poll.PollItemBean answer = (Poll.PollItemBean) item.getTag();
            item.setText(answer.name);
            item.setIcon(answer.isVoted ? R.drawable.e7 : R.drawable.e8);
            if (voted) {
                item.setPercent(total == 0 ? 0f : answer.votedNum / (float) total);
                item.setAnimationEnabled(animate);
                item.showProgress();
                item.setVoteClickListener(null);
            } else {
                item.hideProgress();
                item.setPercentVisible(false);
                item.setVoteClickListener(v -> vote(item, answer));
            }
        }
    }

    /** The user answered the poll (an answer given, or one marked voted). */
    private boolean hasVoted() {
        if (poll == null) {
            return false;
        }
        if (poll.hasAnswers()) {
            return true;
        }
        if (poll.options != null) {
            for (Poll.PollItemBean answer : poll.options) {
                if (answer.isVoted) {
                    return true;
                }
            }
        }
        return false;
    }

    private void vote(View item, Poll.PollItemBean answer) {
        if (poll == null || hasVoted()) {
            return;
        }
        answer.isVoted = true;
        answer.votedNum++;
        poll.totalVoted++;
        lastVoteItemView = item;
        bindAnswers(true);
        if (voteListener != null) {
            voteListener.onVote(poll, answer);
        }
    }
}
