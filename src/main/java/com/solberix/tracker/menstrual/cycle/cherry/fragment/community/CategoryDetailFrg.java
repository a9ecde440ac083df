package com.solberix.tracker.menstrual.cycle.cherry.fragment.community;

import android.view.View;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CategoryDetailAct;

import app.download.ipc.CategoryAltClickListener;
import app.download.ipc.CategoryHighlightClickListener;
import app.download.ipc.CategoryItemClickListener;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.Post;
import app.download.ipc.ServiceLocator;

/**
 * The posts of one category (CategoryDetailAct hands the category id as CategoryDetailAct.EXTRA_ID).
 */
public class CategoryDetailFrg extends PostListFrg {

    public static CategoryDetailFrg newInstance() {
        return new CategoryDetailFrg();
    }

    public int getCategoryId() {
        return getArguments() == null ? 0 : getArguments().getInt(CategoryDetailAct.EXTRA_ID, 0);
    }

    @Override
    protected void loadPage(int page, PageLoadCallback<Post> callback) {
        ServiceLocator.getInstance().getPreviewModule().fetchPosts(null, page, PAGE_SIZE, 0, true, getCategoryId(),
                0, 0, callback);
    }

    @Override
    protected void bindRow(View row, TextView author, TextView likes, Post post, int position) {
        row.setOnClickListener(new CategoryItemClickListener(this, post, position));
        likes.setOnClickListener(new CategoryHighlightClickListener(this, !post.isLike(), post, position));
        author.setOnClickListener(new CategoryAltClickListener(this, post, position));
    }

    /** A row: the post's detail. */
    public final void onItemClick(Post item, int position, View view) {
        openPost(item);
    }

    /** The likes of a row: like (true) or unlike. */
    public final void onHighlightClick(boolean like, Post item, int position, View view) {
        toggleLike(like, item);
    }

    /** The author of a row: their home. */
    public final void onItemAltClick(Post item, int position, View view) {
        openAuthor(item);
    }
}
