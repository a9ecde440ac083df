/*
 * Full-screen untitled dialog showing a post's post id, user id and cp value, each after a label
 * from StringCrypto. One button copies the three lines to the clipboard and another cancels.
 * initView runs in onCreate: it sets up the window, inflates the layout, finds the text views and
 * binds the post given to the constructor.
 */
package app.download.ipc;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class PostInfoDialog extends Dialog {

  private TextView postIdText;
  private TextView userIdText;
  private TextView cpText;
  private Post post;

  public PostInfoDialog(@NonNull Context context, Post forumPost) {
    super(context);
    post = forumPost;
  }

  private void initView() {
    // Must come before setContentView, because the window rejects feature requests once content is
    // set.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    setContentView(LayoutInflater.from(getContext()).inflate(getLayoutId(), null));
    getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.aj)));
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    postIdText = (TextView) findViewById(R.id.a74);
    userIdText = (TextView) findViewById(R.id.a8u);
    cpText = (TextView) findViewById(R.id.a4p);

    bindPost(post);

    View shareView = findViewById(R.id.o3);
    shareView.setOnClickListener(new FeedInfoPrimaryClickListener(this));

    View cancelView = findViewById(R.id.d2);
    cancelView.setOnClickListener(new FeedInfoSecondaryClickListener(this));
  }

  final void onCancelClick(View view) {
    cancel();
  }

  final void onCopyClick(View view) {
    copyToClipboard();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  public void bindPost(Post forumPost) {
    // A null post leaves the texts unchanged. The text views are only found in onCreate, so
    // calling this earlier fails on a null view.
    if (forumPost == null) {
      return;
    }

    postIdText.setText(StringCrypto.decryptString("") + forumPost.getPostId());
    userIdText.setText(StringCrypto.decryptString("") + forumPost.getUserId());
    cpText.setText(StringCrypto.decryptString("") + forumPost.getCp());
  }

  private void copyToClipboard() {
    if (getContext() == null) {
      return;
    }

    // Uses the texts as displayed, labels included, one per line.
    String content = postIdText.getText() + "\n" + userIdText.getText() + "\n" + cpText.getText();
    ClipboardManager clip = (ClipboardManager) getContext().getSystemService(StringCrypto.decryptString(""));
    // A plain-text clip with no label, which replaces the current primary clip.
    ClipData data = ClipData.newPlainText(null, content);
    clip.setPrimaryClip(data);

    // Confirms the copy with a toast.
    ToastAnimator.showToast(getContext(), StringCrypto.decryptString(""), false);
  }

  protected int getLayoutId() {
    return R.layout.e_;
  }
}
