/*
 * Shows the options of a poll as rows and switches each row between an open state, where the
 * option can be tapped, and a result state that shows its share of the votes. setVotes replaces
 * the data and works out from the items whether a vote already exists. onVoteClick records a vote
 * only when no option is voted yet and reports it to OnVoteListener. refreshVotes sends a
 * VotePayload so rows take the animated bindVoteResult path instead of a full rebind.
 */
package app.download.ipc;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.VoteItemView;

import java.util.List;

public class VoteListAdapter extends RecyclerView.Adapter {

    /**
     * Empty marker whose type alone tells bindVoteViewHolder to run the result path.
     */
    class VotePayload {

    }

    private List<Poll.PollItemBean> votes;
    /**
     * True when any item was already voted at setVotes time; onVoteClick does not change it.
     */
    private boolean voted;
    /**
     * Denominator for each row's share; onVoteClick raises it locally by one.
     */
    private int totalVotes;

    private OnVoteListener listener;

    public VoteListAdapter(OnVoteListener onVoteListener) {
        listener = onVoteListener;
    }

    public void setVotes(List<Poll.PollItemBean> votes, int total) {
        this.votes = votes;
        this.totalVotes = total;
        this.voted = false;
        if (votes != null) {
            for (Poll.PollItemBean item : votes) {
                if (item.isVoted) {
                    this.voted = true;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVoteViewHolder(parent, viewType);
    }

    public VoteViewHolder createVoteViewHolder(ViewGroup parent, int viewType) {
        return new VoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jz, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindVoteViewHolder((VoteViewHolder) holder, position, payloads);
    }

    public void bindVoteViewHolder(VoteViewHolder holder, int position, List<Object> payloads) {
        // Without a VotePayload first in the list, the base class call falls through to the full
        // two-argument bind.
        if (payloads == null || payloads.size() <= 0 || !(payloads.get(0) instanceof VotePayload))
            super.onBindViewHolder(holder, position, payloads);
        else {
            if (votes != null && position >= 0 && position < votes.size())
                holder.bindVoteResult(votes.get(position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVoteViewHolder((VoteViewHolder) holder, position);
    }

    public void bindVoteViewHolder(VoteViewHolder holder, int position) {
        if (votes != null && position >= 0 && position < votes.size())
            holder.bind(votes.get(position));
    }

    @Override
    public int getItemCount() {
        return votes == null ? 0 : votes.size();
    }

    public void refreshVotes() {
        if (votes != null && votes.size() > 0)
            this.notifyItemRangeChanged(0, votes.size(), new VotePayload());
    }

    class VoteViewHolder extends PlaceholderViewHolder {

        private VoteItemView voteView;

        public VoteViewHolder(View itemView) {
            super(itemView);
            voteView = (VoteItemView) itemView.findViewById(R.id.aa8);
        }

        void bind(Poll.PollItemBean data) {
            if (data == null || voteView == null) return;
            voteView.setText(data.name);

            updateIcon(data);
            if (voted) {
                // A zero total gives 0 rather than dividing by zero; e.g. 3 of 12 votes gives
                // 0.25.
                float p = totalVotes == 0 ? 0 : (data.votedNum * 1.0f) / totalVotes;
                voteView.setPercent(p);
                voteView.showProgress();
                voteView.setAnimationEnabled(false);
                // Once voted, rows take no further taps.
                voteView.setVoteClickListener((View.OnClickListener) null);
            } else {
                voteView.hideProgress();
                voteView.setPercentVisible(false);
                voteView.setVoteClickListener(new VoteItemVhClick0(VoteViewHolder.this, data));
            }

        }

        /**
         * Returns if any option is already voted, so only the first vote in a poll is recorded.
         */
        void onVoteClick(Poll.PollItemBean data, View v) {
            boolean checkVoted = false;
            if (votes != null) {
                for (Poll.PollItemBean item : votes) {
                    if (checkVoted || item.isVoted) {
                        checkVoted = true;
                        break;
                    }
                }
            }
            if (checkVoted) return;

            // Counts change locally before the listener is told; no rows are rebound here.
            data.isVoted = true;
            data.votedNum++;
            totalVotes++;
            if (listener != null) listener.onVote(data);

        }

        private void updateIcon(Poll.PollItemBean data) {
            voteView.setIcon(data.isVoted ? R.drawable.e7 : R.drawable.e8);
        }

        /**
         * Animated counterpart of the voted branch in bind, reached through refreshVotes; it
         * leaves the click listener and text as they were.
         */
        void bindVoteResult(Poll.PollItemBean data) {
            if (data == null || voteView == null) return;
            float p = totalVotes == 0 ? 0 : (data.votedNum * 1.0f) / totalVotes;
            updateIcon(data);
            voteView.setPercent(p);
            voteView.startProgressAnimation();
            voteView.setAnimationEnabled(true);
        }
    }

    public interface OnVoteListener {
        void onVote(Poll.PollItemBean answer);
    }
}
