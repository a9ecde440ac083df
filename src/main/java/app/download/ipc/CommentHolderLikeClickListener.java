package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Only the holder is captured. No post or comment is stored here, and onLikeClick receives just
 * the clicked view.
 */
final class CommentHolderLikeClickListener implements View.OnClickListener {
private static JoinPoint.StaticPart signature = null;
    private final CommentHolder holder;

    static {
        // The null initializer on signature is declared above this block and so runs first. Keep
        // that order or the built signature is lost.
        initSignature();
    }

    CommentHolderLikeClickListener(CommentHolder holder) {
        this.holder = holder;
    }

    // Builds the join point signature handed to the click aspect.
    private static void initSignature(){
        Factory factory = new Factory("<Unknown>", CommentHolderLikeClickListener.class);
        JoinPoint.StaticPart makeSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.CommentHolder$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
        signature = makeSignature;
    }

    static final void handleClick(CommentHolderLikeClickListener commentClickListener2, View arg0, JoinPoint joinPoint) {
        commentClickListener2.holder.onLikeClick(arg0);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, arg0);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // onClick never calls handleClick itself. onLikeClick runs only when the aspect runs this
        // closure.
        Object[] objArr = new Object[3];
        objArr[0] = this;
        objArr[1] = arg0;
        objArr[2] = joinPoint;
        aspect.onClick(new CommentClickClosure2(objArr).linkClosureAndJoinPoint(69648));
    }

}
