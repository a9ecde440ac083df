package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.download.ipc.AppNavigator;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.Comment;
import app.download.ipc.CommentListAdapter2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.ListClickHandlerA;
import app.download.ipc.ListClickHandlerC;
import app.download.ipc.ListClickHandlerD;
import app.download.ipc.LoginManager;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.Post;
import app.download.ipc.ServiceLocator;
import app.download.ipc.StringCrypto;
import app.download.ipc.WhiteCommentListClickListener;
import app.download.ipc.WhiteCommentListStaticClosure;

/**
 * All comments of one post (AppNavigator.openWhiteCommentList / ...ForPost): oldest or newest first, a comment
 * opens its replies, and the button below writes a new comment.
 */
public class WhiteCommentListAct extends BaseActivity implements View.OnClickListener,
        CommentListAdapter2.OnCommentActionListener {

    private static JoinPoint.StaticPart clickPart = null;

    static {
        Factory factory = new Factory("<Unknown>", WhiteCommentListAct.class);
        clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentListAct", "android.view.View",
                "arg0", "", "void"), 0);
    }

    private long postId;
    private Post post;
    private boolean newestFirst;
    private TextView stateView;
    private final List<Comment> comments = new ArrayList<>();
    private CommentListAdapter2 adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get(StringCrypto.decryptString(""));
        if (extra instanceof Post) {
            post = (Post) extra;
            postId = post.getPostId();
        } else if (extra instanceof Long) {
            postId = (Long) extra;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(this);
        Button showPost = new Button(this);
        showPost.setText(R.string.p8_show_post);
        showPost.setOnClickListener(new ListClickHandlerC(this));
        Button order = new Button(this);
        order.setText(R.string.p8_order);
        order.setOnClickListener(new ListClickHandlerD(this));
        header.addView(showPost);
        header.addView(order);
        stateView = new TextView(this);
        stateView.setOnClickListener(new ListClickHandlerA(this));
        final RecyclerView listView = new RecyclerView(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentListAdapter2(Glide.with(this), this);
        adapter.setOnCommentActionListener(this);
        listView.setAdapter(adapter);
        Button write = new Button(this);
        write.setText(R.string.p8_write_comment);
        write.setOnClickListener(new WhiteCommentListClickListener(this));
        root.addView(header);
        root.addView(stateView);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(write);
        setContentView(root);
        setPageTitle(R.string.p8_comments);
        setBackClickListener(this);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new WhiteCommentListStaticClosure(new Object[]{this, view, joinPoint})
                .linkClosureAndJoinPoint(69648));
    }

    /** The title bar's back button, run by the click aspect. */
    public static void dispatchClick(WhiteCommentListAct activity, View view, JoinPoint joinPoint) {
        activity.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    public void reload() {
        if (postId <= 0) {
            return;
        }
        ServiceLocator.getInstance().getCommentService().loadComments(postId, 0, 1, 100, new PageLoadCallback<Comment>() {
            @Override
            public void onFailure(RequestFailException e) {
                if (!isFinishing()) {
                    stateView.setText(R.string.p8_load_failed);
                }
            }

            @Override
            public void onSuccess(List<Comment> list, int pages, int total) {
                if (isFinishing()) {
                    return;
                }
                comments.clear();
                comments.addAll(list);
                if (newestFirst) {
                    Collections.reverse(comments);
                }
                showComments();
                stateView.setText(comments.isEmpty() ? getString(R.string.p8_empty_list) : "");
            }
        });
    }

    /** The adapter keeps its own rows (a tip row above the comments), so it takes the list anew. */
    private void showComments() {
        adapter.clearComments();
        adapter.addComments(new ArrayList<>(comments));
        adapter.notifyDataSetChanged();
    }

    /** Show the post itself. */
    public final void onPostClick(View view) {
        AppNavigator.openCommunityDetailByIds(this, postId, 0L, false, getPageName(), "");
    }

    /** Oldest first or newest first. */
    public final void onFilterClick(View view) {
        newestFirst = !newestFirst;
        Collections.reverse(comments);
        showComments();
    }

    public final void onRefreshClick(View view) {
        reload();
    }

    /** A comment's replies, for WhiteCommentItemClickListener (which nothing in this version creates). */
    public final void handleItemClick(int position, long commentId, View view) {
        Comment comment = adapter.getComment(position);
        if (comment != null) {
            AppNavigator.openSecondaryComment(this, post, comment, "");
        }
    }

    /** A comment row (the adapter's row click): the comment's replies. */
    @Override
    public void onCommentClick(@NonNull Comment comment, int index) {
        AppNavigator.openSecondaryComment(this, post, comment, "");
    }

    /** The row has sent the like itself. */
    @Override
    public void onLikeChanged(@NonNull Comment comment, int index, boolean isLike) {
    }

    /** A comment row's action button: a reply to the comment. */
    @Override
    public void onActionClick(@NonNull Comment comment, int index) {
        writeComment(comment);
    }

    public final void handleClick(View view) {
        writeComment(null);
    }

    /** Write a comment on the post, or a reply to parent; signed out, the login screen opens first. */
    private void writeComment(Comment parent) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            AppNavigator.openLogin(this, "");
            return;
        }
        Post target = post;
        if (target == null) {
            target = new Post();
            target.setPostId(postId);
        }
        AppNavigator.openWhiteComment(this, false, parent, target, "", "");
    }
}
