package com.solberix.tracker.menstrual.cycle.cherry.fragment.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivel.base.fragment.BaseFragment;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.AppNavigator;
import app.download.ipc.LoginManager;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.Post;
import app.download.ipc.RequestCallback2;
import app.download.ipc.ServiceLocator;

/**
 * A list of posts loaded from the server (first page on show, "load again" on a failure): each row shows the
 * author, the text and the likes; the row opens the post, the likes toggle the like, the author opens their home.
 */
public abstract class PostListFrg extends BaseFragment {

    protected static final int PAGE_SIZE = 20;

    protected LinearLayout header;
    protected ListView listView;
    protected TextView stateView;
    protected final List<Post> posts = new ArrayList<>();
    private final PostAdapter adapter = new PostAdapter();

    /** Loads one page (from 1) of the posts this list shows. */
    protected abstract void loadPage(int page, PageLoadCallback<Post> callback);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        header = new LinearLayout(inflater.getContext());
        stateView = new TextView(inflater.getContext());
        listView = new ListView(inflater.getContext());
        listView.setAdapter(adapter);
        root.addView(header);
        root.addView(stateView);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        onCreateHeader(header);
        return root;
    }

    /** Adds the list's own buttons above it. */
    protected void onCreateHeader(LinearLayout header) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reload();
    }

    public void reload() {
        loadPage(1, new PageLoadCallback<Post>() {
            @Override
            public void onFailure(RequestFailException e) {
                if (stateView != null && isAdded()) {
                    stateView.setText(R.string.p8_load_failed);
                    stateView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(List<Post> list, int pages, int total) {
                if (stateView == null || !isAdded()) {
                    return;
                }
                posts.clear();
                posts.addAll(list);
                adapter.notifyDataSetChanged();
                stateView.setText(R.string.p8_empty_list);
                stateView.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    public List<Post> getPosts() {
        return posts;
    }

    /** Sets the row's click listeners; by default: open the post, toggle the like, open the author. */
    protected void bindRow(View row, TextView author, TextView likes, final Post post, final int position) {
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPost(post);
            }
        });
        likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLike(!post.isLike(), post);
            }
        });
        author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAuthor(post);
            }
        });
    }

    protected void openPost(Post post) {
        if (post != null && getActivity() != null) {
            AppNavigator.openCommunityDetailByIds(getActivity(), post.getPostId(), 0L, false, "", "");
        }
    }

    protected void openAuthor(Post post) {
        if (post != null && post.getPrivacyLevel() != 2 && getContext() != null) {
            AppNavigator.openUserHome(getContext(), post.getUserId(), "");
        }
    }

    /** Likes (true) or unlikes (false) the post; signed out, the login screen opens. */
    protected void toggleLike(final boolean like, final Post post) {
        if (post == null || getContext() == null) {
            return;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            AppNavigator.openLogin(getContext(), "");
            return;
        }
        RequestCallback2 callback = new RequestCallback2() {
            @Override
            public void onSuccess() {
                post.setLike(like);
                post.likeCountIncrease(like);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(RequestFailException exception) {
            }
        };
        if (like) {
            ServiceLocator.getInstance().getPostModule().likePost(post.getPostId(), callback);
        } else {
            ServiceLocator.getInstance().getPostModule().unlikePost(post.getPostId(), callback);
        }
    }

    private class PostAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return posts.size();
        }

        @Override
        public Post getItem(int position) {
            return posts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return posts.get(position).getPostId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            TextView author = new TextView(parent.getContext());
            TextView text = new TextView(parent.getContext());
            TextView likes = new TextView(parent.getContext());
            Post post = posts.get(position);
            author.setText(post.getPrivacyLevel() == 2 || TextUtils.isEmpty(post.getName())
                    ? getString(R.string.b3) : post.getName());
            text.setText(post.getText());
            likes.setText(String.valueOf(post.getLikeCount()));
            likes.setSelected(post.isLike());
            row.addView(author);
            row.addView(text);
            row.addView(likes);
            row.setTag(position);
            bindRow(row, author, likes, post, position);
            return row;
        }
    }
}
