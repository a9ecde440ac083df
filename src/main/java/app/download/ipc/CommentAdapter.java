/*
 * RecyclerView adapter for comments. setComments stores the list and refreshes, and each bind
 * turns one comment into a single styled, clickable text of name plus body. When the comment has a
 * picture URL, bind also starts a load into a PictureTarget. Each holder keeps its last bound
 * comment in a field. Its click handlers read that field at click time, and PictureTarget compares
 * against it to drop pictures for a comment the row no longer shows. Text clicks end in
 * CommentActionListener, while a tap on the picture opens a single-image viewer.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.CustomTextSpan;

import java.util.List;

import vip.frendy.common.view.imageview.RatioRoundImageView;

public class CommentAdapter extends RecyclerView.Adapter {
    /**
     * Longer names keep only this many leading characters and are wrapped in the R.string.lp
     * format.
     */
    protected static final int maxNameLength = 30;
    /**
     * Both spans exist once per adapter and are set on the text of every row.
     */
    private CustomTextSpan titleSpan;
    private CustomTextSpan pictureSpan;
    private RequestManager requestManager;
    private CommentAdapter.CommentActionListener listener;
    /**
     * Held by reference, not copied; null counts as an empty list.
     */
    private List<Comment> comments;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommentAdapter.CommentViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public CommentAdapter(Context context, RequestManager requestManager, CommentAdapter.CommentActionListener listener) {
        this.titleSpan = new CustomTextSpan(context, R.style.lt);
        this.pictureSpan = new CustomTextSpan(context, R.style.lv);
        this.requestManager = requestManager;
        this.listener = listener;
    }
    public void setComments(List<Comment> comments) {
        this.comments = comments;
        this.notifyDataSetChanged();
    }

    @NonNull
    public CommentAdapter.CommentViewHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View itemView = inflater.inflate(R.layout.h5, parent, false);
        return new CommentAdapter.CommentViewHolder(itemView);
    }

    public void bindHolder(@NonNull CommentAdapter.CommentViewHolder holder, int position) {
        // A null list or an out-of-range position leaves the row showing whatever it held before.
        if (comments != null && position >= 0 && position < comments.size()) {
            holder.bind(comments.get(position));
        }
    }
    @Override
    public int getItemCount() {
        return (comments == null) ? 0 : comments.size();
    }

    class CommentViewHolder extends BaseViewHolder<Comment> {
        private TextView nameView;
        private RatioRoundImageView pictureView;
        /**
         * Last bound comment, null until the first bind; the spans, onItemClick and PictureTarget
         * read it when they run, not when they were created.
         */
        private Comment comment;
        private ViewGroup pictureContainer;
        private ClickableSpan nameClickSpan;
        private ClickableSpan avatarClickSpan;
        CommentViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.a4e);
            pictureContainer = (ViewGroup) itemView.findViewById(R.id.ku);
            pictureView = (RatioRoundImageView) itemView.findViewById(R.id.o5);

            // Made once per holder and reused across binds; the empty updateDrawState stops
            // ClickableSpan's default link color and underline, so CustomTextSpan alone sets the
            // look.
            nameClickSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (CommentAdapter.this.listener != null) {
                        CommentAdapter.this.listener.onNameClick(CommentViewHolder.this.comment);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) { }
            };

            avatarClickSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (CommentAdapter.this.listener != null) {
                        CommentAdapter.this.listener.onCommentClick(CommentViewHolder.this.comment);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) { }
            };

            itemView.setOnClickListener(new CommentViewHolderClickListener(CommentViewHolder.this));
        }

        final void onItemClick(View view) {
            if (CommentAdapter.this.listener != null) {
                CommentAdapter.this.listener.onCommentClick(comment);
            }
        }

        @Override
        public void bind(Comment bindValue) {
            // A null comment keeps the row's previous text, picture and click target.
            if (bindValue == null) {
                return;
            }
            comment = bindValue;
            String name = bindValue.getName();
            if (name == null) {
                name = "";
            }
            // Example: a 35-character name keeps its first 30 characters, which are formatted
            // through R.string.lp; the span boundaries below use the formatted name's length, not
            // 30.
            if (name.length() > maxNameLength) {
                String shortName = name.substring(0, maxNameLength);
                name = itemView.getContext().getResources().getString(R.string.lp, shortName);
            }
            // Example: name "Ann" and a body formatted to "hi" give "Ann  hi" of length 7. The
            // name click and title style cover [0, 5), both spaces included, and the body click
            // and picture style cover [5, 7).
            SpannableString string = new SpannableString(name + "  " + TextFormatter.format(bindValue.getText()));
            string.setSpan(nameClickSpan, 0, name.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(CommentAdapter.this.titleSpan, 0, name.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(avatarClickSpan, name.length() + 2, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(CommentAdapter.this.pictureSpan, name.length() + 2, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            nameView.setText(string);
            // Clickable spans receive taps only when the TextView has a movement method that
            // routes touches to them.
            nameView.setMovementMethod(ClickableSpanMovementMethod.getInstance());
            if (!TextUtils.isEmpty(bindValue.getPictureUrl())) {
                pictureContainer.setVisibility(View.VISIBLE);
                // PictureTarget keeps this comment; a picture that arrives after the holder shows another
                // comment is dropped, its picture and click unset.
                ImageLoader.load(CommentAdapter.this.requestManager, bindValue.getPictureUrl(), R.color.hd,
                        new PictureTarget(bindValue));
            } else {
                pictureContainer.setVisibility(View.GONE);
            }
        }

        /**
         * Glide target for one bind; it remembers the comment that was bound when the load
         * started.
         */
        class PictureTarget extends SimpleTarget {
            private final Comment boundComment;

            PictureTarget(Comment boundComment) {
                this.boundComment = boundComment;
            }

            final void onPictureClick(Comment comment, View view) {
                AppNavigator.openSingleImageViewer(itemView.getContext(), comment.getPictureUrl());
            }

            public void setPictureDrawable(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                // Compared by identity, so a rebind to an equal but different Comment object also
                // counts as stale.
                if (resource != null && pictureView != null && boundComment == CommentViewHolder.this.comment) {
                    pictureView.setOnClickListener(new CommentImageClickListener(this, boundComment));
                    // Posting defers sizing until the view has been laid out, so getWidth gives
                    // its measured width. The binding is checked again because the row can be
                    // rebound in between.
                    pictureView.post(() -> {
                        if (pictureView == null || boundComment != CommentViewHolder.this.comment) {
                            return;
                        }
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        // A zero side would divide by zero in the scale math, so in that case no
                        // ratio, matrix or drawable is set.
                        if (intrinsicWidth != 0 && intrinsicHeight != 0) {
                            float ratio = 1.0F;
                            // Landscape uses 4:3 and portrait 3:4; a square picture keeps ratio
                            // 1.0 for the math without calling setRatio.
                            if (intrinsicWidth > intrinsicHeight) {
                                ratio = 1.3333334F;
                                pictureView.setRatio(1.3333334F);
                            } else if (intrinsicWidth < intrinsicHeight) {
                                ratio = 0.75F;
                                pictureView.setRatio(0.75F);
                            }
                            float contentWidth = pictureView.getWidth() - pictureView.getPaddingLeft()
                                    - pictureView.getPaddingRight();
                            // contentWidth / ratio is the content height the ratio implies.
                            // Example: width 300, picture 1000x500, ratio 4:3 gives widthScale 0.3
                            // and height scale 225/500 = 0.45. So 0.45 is used, and the picture,
                            // now 450 wide, overflows the 300 width.
                            float widthScale = contentWidth / intrinsicWidth;
                            float scale = contentWidth / ratio / intrinsicHeight;
                            // take the larger scale so the drawable fills the view
                            if (widthScale > scale) {
                                scale = widthScale;
                            }
                            // The matrix only scales, with no translation, so any overflow falls
                            // past the right and bottom edges.
                            Matrix matrix = new Matrix();
                            matrix.setScale(scale, scale);
                            pictureView.setImageMatrix(matrix);
                            pictureView.setImageDrawable(resource);
                        }
                    });
                }
            }

            @Override
            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                setPictureDrawable((GlideDrawable) resource, glideAnimation);
            }
        }
    }

    /**
     * onNameClick comes from the name span; onCommentClick comes from the body span and from
     * onItemClick.
     */
    public interface CommentActionListener {
        void onCommentClick(Comment comment);
        void onNameClick(Comment comment);
    }
}
