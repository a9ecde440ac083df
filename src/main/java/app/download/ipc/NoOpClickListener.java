package app.download.ipc;

import android.view.View;

/** The anonymous commenter's avatar in CommentListAdapter2: its click does nothing. */
final class NoOpClickListener extends AspectClickListener {
    static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
        super(clickSignature(NoOpClickListener.class,
                "com.solberix.tracker.menstrual.cycle.cherry.adapter.WhiteCommentListAdapter$ItemVH$$Lambda$4"));
    }

    @Override
    protected void clicked(View view) {
        CommentListAdapter2.onNoOpClick(view);
    }
}
