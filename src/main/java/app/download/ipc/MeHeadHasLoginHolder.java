/*
 * Header row for a signed-in user's profile: bind fills the follower, following and like counts, a
 * badge, the picture and an optional bio from a UserInfo payload. The holder is itself the click
 * listener for six views. onClick wraps each click in a join point and a MeHeadClickClosure so the
 * ClickAspect runs around it. The closure then calls dispatchClick, which maps the clicked view's
 * id to a CommentAdapterListener callback. The join point's static part is created once when the
 * class loads and is shared by all instances.
 */
package app.download.ipc;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MeHeadHasLoginHolder extends BaseViewHolder<ItemHolder>  implements View.OnClickListener{

    private static JoinPoint.StaticPart onClickStaticPart = null;
    private MixedCommentAdapter.CommentAdapterListener listener;
    private RequestManager glideManager;
    private TextView followerCountView;
    private TextView followingCountView;
    private TextView likeCountView;
    private ImageView pictureView;
    private ImageView kolBadgeView;
    private TextView bioView;

    static {
        initStaticParts();
    }

    // Static join point describing onClick, used by the click aspect
    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("MeHeadHasLoginHolder.java", MeHeadHasLoginHolder.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.MeHeadHasLoginHolder",
                "android.view.View", "v", "", "void"), 75);
    }

    public MeHeadHasLoginHolder(View itemView, MixedCommentAdapter.CommentAdapterListener listener, RequestManager glideManager) {
        super(itemView);
        this.listener = listener;
        this.glideManager = glideManager;
        followerCountView = itemView.findViewById(R.id.a5c);
        followingCountView = itemView.findViewById(R.id.a5g);
        likeCountView = itemView.findViewById(R.id.a7b);
        pictureView = itemView.findViewById(R.id.nr);
        kolBadgeView = itemView.findViewById(R.id.pn);
        bioView = itemView.findViewById(R.id.a7v);

        // Six views get this holder as their listener: the three count views and three others;
        // dispatchClick pairs each count view with one of the others.
        followingCountView.setOnClickListener(this);
        followerCountView.setOnClickListener(this);
        likeCountView.setOnClickListener(this);
        itemView.findViewById(R.id.a5e).setOnClickListener(this);
        itemView.findViewById(R.id.a5b).setOnClickListener(this);
        itemView.findViewById(R.id.a7a).setOnClickListener(this);
    }

    @Override
    public void bind(ItemHolder itemHolder) {
        // A null holder item returns at once, and a payload that is not a UserInfo leaves every
        // view unchanged.
        if (itemHolder == null)
            return;
        if (itemHolder.data instanceof UserInfo)
        {
            UserInfo userInfo = (UserInfo) itemHolder.data;
            // Concatenating with an empty string turns each count into its text form before it is
            // set.
            followerCountView.setText(""+userInfo.getFollowerCount());
            followingCountView.setText(""+userInfo.getFollowingCount());
            likeCountView.setText(""+userInfo.getLikeCount());
           // The badge is visible only when the kol state equals 1; any other value hides it.
           kolBadgeView.setVisibility(userInfo.getKolState() == 1 ? View.VISIBLE : View.GONE);
           ImageLoader.load(glideManager,userInfo.getPictureUrl(),R.drawable.qi,pictureView);
            // TextUtils.isEmpty is true for both null and empty text, so either one hides the bio
            // view.
            if (TextUtils.isEmpty(userInfo.getBio()))
            {
                bioView.setVisibility(View.GONE);
            }else
            {
                bioView.setText(userInfo.getBio());
                bioView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * a5b or a5c calls onHeaderClick, a5e or a5g calls onLoginClick, and a7a or a7b calls
     * onLoadMoreClick; any other id, or a null listener, does nothing. The join point is not used.
     */
    static final void dispatchClick(MeHeadHasLoginHolder holder, View view, JoinPoint joinPoint) {
        switch (view.getId())
        {
            case R.id.a5b:
            case R.id.a5c:
                if (holder.listener != null)
                    holder.listener.onHeaderClick();
                break;
            case R.id.a5e:
            case R.id.a5g:
                if (holder.listener != null)
                    holder.listener.onLoginClick();
                break;
            case R.id.a7a:
            case R.id.a7b:
                if (holder.listener != null)
                    holder.listener.onLoadMoreClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // A fresh join point is built for each click from the shared static part, with this holder
        // as both this and target.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.aroundClick(new MeHeadClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
