package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.View;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.AppNavigator;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.Comment;
import app.download.ipc.CommentResponse;
import app.download.ipc.DiscussionDetailsClickClosure;
import app.download.ipc.DiscussionDetailsLikeClickListener;
import app.download.ipc.DiscussionDetailsPageClickListener;
import app.download.ipc.DiscussionDetailsReplyClickListener;
import app.download.ipc.DiscussionDetailsShareClickListener;
import app.download.ipc.DiscussionDetailsViewClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.LoginManager;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.RequestCallback2;
import app.download.ipc.ServiceLocator;
import app.download.ipc.StringCrypto;
import app.download.ipc.ResultCallback5;

/**
 * One comment and its replies (AppNavigator.openDiscussionDetails): the comment can be liked and shared,
 * a reply is sent under it (or to one of its replies, once that is tapped) and shown with the others.
 */
public class DiscussionDetailsAct extends BaseActivity implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPart = null;

    static {
        Factory factory = new Factory("<Unknown>", DiscussionDetailsAct.class);
        clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.DiscussionDetailsAct", "android.view.View",
                "arg0", "", "void"), 0);
    }

    public static final String EXTRA_POST_ID = "post_id";
    public static final String EXTRA_COMMENT_ID = "comment_id";

    private long postId;
    private long commentId;
    private Comment comment;
    private long replyToUserId = -1L;
    private TextView commentText;
    private TextView likeText;
    private LinearLayout replyList;
    protected EditText replyInput;
    private final List<Comment> replies = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button share = new Button(this);
        share.setText(R.string.p8_share);
        DetailScreenLayout layout = new DetailScreenLayout(this, share);
        commentText = layout.text;
        likeText = layout.likeText;
        replyList = layout.list;
        replyInput = layout.input;
        Button send = layout.send;
        bindClicks(likeText, share, send);
        readIds(savedInstanceState);
        reload();
    }

    protected void bindClicks(View like, View share, View send) {
        setBackClickListener(new DiscussionDetailsViewClickListener(this));
        like.setOnClickListener(new DiscussionDetailsLikeClickListener(this));
        share.setOnClickListener(new DiscussionDetailsShareClickListener(this));
        send.setOnClickListener(new DiscussionDetailsReplyClickListener(this));
        setRightAction(null, null, true, this);
    }

    protected void bindReplyRow(View row, int position, long userId) {
        row.setOnClickListener(new DiscussionDetailsPageClickListener(this, position, userId));
    }

    /** The comment (or its post and comment ids) as the opening intent or the saved state hold them. */
    private void readIds(Bundle state) {
        Bundle extras = state != null ? state : getIntent().getExtras();
        if (extras == null) {
            return;
        }
        Object handed = extras.get(StringCrypto.decryptString(""));
        if (handed instanceof Comment) {
            postId = ((Comment) handed).getPostId();
            commentId = ((Comment) handed).getCommentId();
        }
        postId = extras.getLong(EXTRA_POST_ID, postId);
        commentId = extras.getLong(EXTRA_COMMENT_ID, commentId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(EXTRA_POST_ID, postId);
        outState.putLong(EXTRA_COMMENT_ID, commentId);
    }

    public void reload() {
        if (postId <= 0 || commentId <= 0) {
            return;
        }
        ServiceLocator.getInstance().getCommentService().loadComments(postId, 0, 1, 100, new PageLoadCallback<Comment>() {
            @Override
            public void onFailure(RequestFailException e) {
            }

            @Override
            public void onSuccess(List<Comment> list, int pages, int total) {
                for (Comment item : list) {
                    if (item.getCommentId() == commentId && !isFinishing()) {
                        comment = item;
                        commentText.setText(item.getText());
                        likeText.setText(String.valueOf(item.getLikeCount()));
                        likeText.setSelected(item.isLike());
                    }
                }
            }
        });
        DetailScreenLayout.loadComments(this, postId, commentId, 100, replies, new Runnable() {
            @Override
            public void run() {
                replyList.removeAllViews();
                for (int i = 0; i < replies.size(); i++) {
                    Comment reply = replies.get(i);
                    TextView row = new TextView(DiscussionDetailsAct.this);
                    row.setText(reply.getName() + ": " + reply.getText());
                    bindReplyRow(row, i, reply.getUserId());
                    replyList.addView(row);
                }
            }
        });
    }

    /** The title bar's back button. */
    public final void onViewClick(View view) {
        onBackPressed();
    }

    /** A reply was tapped: the next reply answers its author. */
    public final void onPageClick(int position, long userId, View view) {
        replyToUserId = userId;
        if (position >= 0 && position < replies.size()) {
            replyInput.setHint("@" + replies.get(position).getName());
        }
    }

    /** Like or unlike the comment. */
    public final void onLikeClick(View view) {
        if (comment == null) {
            return;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            AppNavigator.openLogin(this, "");
            return;
        }
        final boolean like = !comment.isLike();
        RequestCallback2 callback = new RequestCallback2() {
            @Override
            public void onSuccess() {
                comment.setLike(like);
                comment.setLikeCount(comment.getLikeCount() + (like ? 1 : -1));
                likeText.setText(String.valueOf(comment.getLikeCount()));
                likeText.setSelected(like);
            }

            @Override
            public void onFailure(RequestFailException exception) {
            }
        };
        if (like) {
            ServiceLocator.getInstance().getCommentApi().likeComment(postId, commentId, callback);
        } else {
            ServiceLocator.getInstance().getCommentApi().unlikeComment(postId, commentId, callback);
        }
    }

    /** Send the typed reply. */
    public final void onReplyClick(View view) {
        String text = replyInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            AppNavigator.openLogin(this, "");
            return;
        }
        long replyUser = replyToUserId > 0 ? replyToUserId : (comment != null ? comment.getUserId() : -1L);
        ServiceLocator.getInstance().getCameraCallbacks().configureCapture(false, false, replyUser, postId, commentId,
                text, "", "", new ResultCallback5<CommentResponse>() {
                    @Override
                    public void onSuccess(CommentResponse data) {
                        replyInput.setText("");
                        replyToUserId = -1L;
                        reload();
                    }

                    @Override
                    public void onFailure(RequestFailException exception) {
                        Toast.makeText(DiscussionDetailsAct.this, R.string.p8_save_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new DiscussionDetailsClickClosure(new Object[]{this, view, joinPoint})
                .linkClosureAndJoinPoint(69648));
    }

    /** The click's body, run by the aspect: load the comment and its replies again. */
    public static void handleClick(DiscussionDetailsAct activity, View view, JoinPoint joinPoint) {
        activity.reload();
    }

    /** Share the comment's text. */
    public final void onShareClick(View view) {
        if (comment != null) {
            AppNavigator.shareText(comment.getText());
        }
    }
}
