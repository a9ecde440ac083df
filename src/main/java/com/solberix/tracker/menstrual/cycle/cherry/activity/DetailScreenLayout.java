package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.List;

import app.download.ipc.Comment;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.ServiceLocator;

/**
 * The plain screen the post and comment details share (CommunityDetailAct, DiscussionDetailsAct): a text, its
 * like count, one more view and a list scroll above a row with an input and a send button; the list's comments
 * are loaded alike.
 */
final class DetailScreenLayout {
    final TextView text;
    final TextView likeText;
    final LinearLayout list;
    final EditText input;
    final Button send;

    /** Builds the screen around extra and sets it as the activity's content. */
    DetailScreenLayout(Activity activity, View extra) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        text = new TextView(activity);
        likeText = new TextView(activity);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        content.addView(text);
        content.addView(likeText);
        content.addView(extra);
        content.addView(list);
        scroll.addView(content);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputRow = new LinearLayout(activity);
        input = new EditText(activity);
        send = new Button(activity);
        send.setText(R.string.p8_send);
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(send);
        root.addView(inputRow);
        activity.setContentView(root);
    }

    /** Loads the first page of a post's comments (or of one comment's replies) into comments, then runs show; not once the activity finishes. */
    static void loadComments(final Activity activity, long postId, long commentId, int pageSize,
            final List<Comment> comments, final Runnable show) {
        ServiceLocator.getInstance().getCommentService().loadComments(postId, commentId, 1, pageSize,
                new PageLoadCallback<Comment>() {
                    @Override
                    public void onFailure(RequestFailException e) {
                    }

                    @Override
                    public void onSuccess(List<Comment> list, int pages, int total) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        comments.clear();
                        comments.addAll(list);
                        show.run();
                    }
                });
    }
}
