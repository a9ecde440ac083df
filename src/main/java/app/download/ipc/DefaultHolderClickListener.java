package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The flag and post are fixed at construction and passed to onBioClick unchanged, so a rebound row
 * needs a new listener.
 */
final class DefaultHolderClickListener implements View.OnClickListener {
private static JoinPoint.StaticPart signature = null;
    private final PostViewHolder holder;
    private final boolean flag;
    private final Post post;

    static {
        // The null initializer on signature is declared above this block and so runs first. Keep
        // that order or the built signature is lost.
        initSignature();
    }

    DefaultHolderClickListener(PostViewHolder holder, boolean flag, Post post) {
        this.holder = holder;
        this.flag = flag;
        this.post = post;
    }

    // Builds the join point signature handed to the click aspect.
    private static void initSignature(){
        Factory factory = new Factory("<Unknown>", DefaultHolderClickListener.class);
        JoinPoint.StaticPart makeSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.WhiteCommunityDefaultHolder$$Lambda$10", "android.view.View", "arg0", "", "void"), 0);
        signature = makeSignature;
    }

    static final void handleClick(DefaultHolderClickListener defaultHolderClickListener, View arg0, JoinPoint joinPoint) {
        defaultHolderClickListener.holder.onBioClick(defaultHolderClickListener.flag, defaultHolderClickListener.post, arg0);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, arg0);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // onClick never calls handleClick itself. onBioClick runs only when the aspect runs this
        // closure, and the slot order must match the invoker's casts.
        Object[] objArr = new Object[3];
        objArr[0] = this;
        objArr[1] = arg0;
        objArr[2] = joinPoint;
        aspect.onClick(new DefaultHolderClickInvoker(objArr).linkClosureAndJoinPoint(69648));
    }

}
