package com.solberix.tracker.menstrual.cycle.cherry.fragment.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.CategoryDetailAct;

import app.download.ipc.CategoryAltClickListener;
import app.download.ipc.CategoryHighlightClickListener;
import app.download.ipc.CategoryItemClickListener;
import app.download.ipc.FeedItem2;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.Post;
import app.download.ipc.ServiceLocator;

/**
 * The posts of one category (CategoryDetailAct hands the category id as CategoryDetailAct.EXTRA_ID), in the
 * single list of CommunitySingleListFrg.
 */
public class CategoryDetailFrg extends CommunitySingleListFrg {
    private int categoryId;

    public static CategoryDetailFrg newInstance() {
        return new CategoryDetailFrg();
    }

    @Override
    protected void parseArguments(@NonNull Bundle args) {
        categoryId = args.getInt(CategoryDetailAct.EXTRA_ID, 0);
    }

    /** A post row, once bound and shown, takes this list's clicks: the row, its likes, its author. */
    @Override
    protected void initViews() {
        super.initViews();
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                int position = recyclerView.getChildAdapterPosition(row);
                Object item = position < 0 ? null : adapter.getItemAt(position);
                if (!(item instanceof Post) || row.findViewById(R.id.bw) == null) {
                    return;
                }
                Post post = (Post) item;
                row.setOnClickListener(new CategoryItemClickListener(CategoryDetailFrg.this, post, position));
                row.findViewById(R.id.bw).setOnClickListener(
                        new CategoryHighlightClickListener(CategoryDetailFrg.this, !post.isLike(), post, position));
                // an anonymous post's author stays hidden
                if (post.getPrivacyLevel() != 2) {
                    View.OnClickListener author = new CategoryAltClickListener(CategoryDetailFrg.this, post, position);
                    row.findViewById(R.id.r7).setOnClickListener(author);
                    row.findViewById(R.id.a6m).setOnClickListener(author);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
            }
        });
    }

    /** Pages count from 0 here, from 1 on the server. */
    @Override
    protected void loadPageData(int page, boolean loadFirstPage, PageLoadCallback<Post> listener,
                                PageLoadCallback<FeedItem2> videoListener, PageLoadCallback<Post> commentListener) {
        ServiceLocator.getInstance().getPreviewModule().fetchPosts(null, page + 1, PAGE_SIZE, 0, true, categoryId,
                0, 0, listener);
    }

    @Override
    protected void onLoadSuccess() {
    }

    @Override
    protected String getCategory() {
        return String.valueOf(categoryId);
    }

    @Override
    protected String getListKey() {
        return String.valueOf(categoryId);
    }

    @Override
    public String getPageSource() {
        return getSourcePage();
    }

    /** A row: the post's detail. */
    public final void onItemClick(Post item, int position, View view) {
        onCommentClick(item, position);
    }

    /** The likes of a row: like (true) or unlike. */
    public final void onHighlightClick(boolean like, Post item, int position, View view) {
        item.setLike(like);
        item.setLikeCount(item.getLikeCount() + (like ? 1 : -1));
        onItemCheckChanged(item, like, position);
        adapter.notifyItemChanged(position);
    }

    /** The author of a row: their home. */
    public final void onItemAltClick(Post item, int position, View view) {
        onUserClick(item, position);
    }

    // The rows of this list report none of these.

    @Override
    public void onItemPress(Post item, int position) {
    }

    @Override
    public void onItemRelease(Post item, int position) {
    }

    @Override
    public void onItemTap(Post item, int position) {
    }

    @Override
    public void onItemAction(Post item, int position) {
    }
}
