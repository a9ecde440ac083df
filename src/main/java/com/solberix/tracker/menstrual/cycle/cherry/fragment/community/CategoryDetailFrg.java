package com.solberix.tracker.menstrual.cycle.cherry.fragment.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CategoryDetailAct;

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
        onItemCheckChanged(item, like, position);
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
