package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.AppNavigator;
import app.download.ipc.Comment;
import app.download.ipc.CommentResponse;
import app.download.ipc.CommunityDetailViewClickListener;
import app.download.ipc.FeedItem2;
import app.download.ipc.LoginManager;
import app.download.ipc.Post;
import app.download.ipc.RequestCallback2;
import app.download.ipc.ResultCallback5;
import app.download.ipc.ServiceLocator;
import app.download.ipc.StringCrypto;

/**
 * A post with its comments: the post is handed in (Post, FeedItem2 or its id) and read again from the server,
 * its comments are listed, and a comment typed below is sent and shown under the post.
 */
public class CommunityDetailAct extends BaseActivity {

    private static final int COMMENT_PAGE_SIZE = 50;

    private Post post;
    private long postId;
    private TextView postText;
    private TextView likeText;
    private LinearLayout commentList;
    private EditText commentInput;
    private final List<Comment> comments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readExtras();
        TextView commentsTitle = new TextView(this);
        commentsTitle.setText(R.string.p8_comments);
        DetailScreenLayout layout = new DetailScreenLayout(this, commentsTitle);
        postText = layout.text;
        likeText = layout.likeText;
        commentList = layout.list;
        commentInput = layout.input;
        Button send = layout.send;
        setBackClickListener(new CommunityDetailViewClickListener(this));
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment(commentInput.getText().toString().trim());
            }
        });
        likeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (post != null) {
                    onToggleClick(!post.isLike(), post, 0, v);
                }
            }
        });
        if (post != null) {
            bindPost();
        }
        reload();
    }

    /** The post as AppNavigator hands it: a Post, a feed entry or the post's id. */
    private void readExtras() {
        String key = StringCrypto.decryptString("");
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        if (extra instanceof Post) {
            post = (Post) extra;
        } else if (extra instanceof FeedItem2) {
            post = ((FeedItem2) extra).post;
        } else if (extra instanceof Long) {
            postId = (Long) extra;
        }
        if (post != null) {
            postId = post.getPostId();
        }
    }

    public void reload() {
        if (postId <= 0) {
            return;
        }
        ServiceLocator.getInstance().getPreviewModule().loadPost(postId, new ResultCallback5<Post>() {
            @Override
            public void onSuccess(Post data) {
                if (isFinishing() || data == null) {
                    return;
                }
                post = data;
                bindPost();
            }

            @Override
            public void onFailure(RequestFailException exception) {
                if (!isFinishing()) {
                    Toast.makeText(CommunityDetailAct.this, R.string.p8_load_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
        loadComments();
    }

    private void loadComments() {
        DetailScreenLayout.loadComments(this, postId, 0, COMMENT_PAGE_SIZE, comments, this::bindComments);
    }

    private void bindPost() {
        postText.setText(post.getText());
        likeText.setText(String.valueOf(post.getLikeCount()));
        likeText.setSelected(post.isLike());
    }

    private void bindComments() {
        commentList.removeAllViews();
        for (Comment comment : comments) {
            TextView row = new TextView(this);
            String name = comment.getAnonymous() == 1 || TextUtils.isEmpty(comment.getName())
                    ? getString(R.string.b3) : comment.getName();
            row.setText(name + ": " + comment.getText());
            commentList.addView(row);
        }
    }

    public void sendComment(final String text) {
        if (TextUtils.isEmpty(text) || postId <= 0) {
            return;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            AppNavigator.openLogin(this, "");
            return;
        }
        ServiceLocator.getInstance().getCameraCallbacks().configureCapture(false, false, -1L, postId, 0L, text,
                "", "", new ResultCallback5<CommentResponse>() {
                    @Override
                    public void onSuccess(CommentResponse data) {
                        if (isFinishing()) {
                            return;
                        }
                        commentInput.setText("");
                        if (post != null) {
                            post.commentCountIncrease(true);
                        }
                        loadComments();
                    }

                    @Override
                    public void onFailure(RequestFailException exception) {
                        if (!isFinishing()) {
                            Toast.makeText(CommunityDetailAct.this, R.string.p8_save_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public Post getPost() {
        return post;
    }

    public List<Comment> getComments() {
        return comments;
    }

    /** The title bar's back button. */
    public final void onViewClick(View view) {
        onBackPressed();
    }

    /** A post's author was tapped: that user's home. */
    public final void onEntryClick(Post item, int position, View view) {
        if (item != null && item.getPrivacyLevel() != 2) {
            AppNavigator.openUserHome(this, item.getUserId(), getPageName());
        }
    }

    /** A related post was tapped: its own detail. */
    public final void onItemClick(Post item, int position, View view) {
        if (item != null) {
            AppNavigator.openCommunityDetailByIds(this, item.getPostId(), 0L, false, getPageName(), "");
        }
    }

    /** Like (true) or unlike (false) a post. */
    public final void onToggleClick(final boolean like, final Post item, int position, View view) {
        if (item == null) {
            return;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            AppNavigator.openLogin(this, "");
            return;
        }
        RequestCallback2 callback = new RequestCallback2() {
            @Override
            public void onSuccess() {
                item.setLike(like);
                item.likeCountIncrease(like);
                if (item == post && !isFinishing()) {
                    bindPost();
                }
            }

            @Override
            public void onFailure(RequestFailException exception) {
            }
        };
        if (like) {
            ServiceLocator.getInstance().getPostModule().likePost(item.getPostId(), callback);
        } else {
            ServiceLocator.getInstance().getPostModule().unlikePost(item.getPostId(), callback);
        }
    }

    /** The comment list was scrolled: the keyboard goes away. */
    public void onListScrolled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && commentInput != null) {
            imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        }
    }

    public void onFollowChanged(Post item, int position, boolean followed) {
        if (item != null) {
            item.setFollow(followed);
            if (post != null && post.getUserId() == item.getUserId()) {
                post.setFollow(followed);
            }
        }
    }

    public void onFollowChanged(long userId, boolean followed, boolean pinned, boolean fromList) {
        if (post != null && post.getUserId() == userId) {
            post.setFollow(followed);
        }
    }
}
