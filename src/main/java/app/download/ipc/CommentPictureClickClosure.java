package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs CommentHolderImageClickListener.handleClick when the tracking aspect proceeds with the
 * click.
 */
public class CommentPictureClickClosure extends AroundClosure {

    public CommentPictureClickClosure(Object[] state) { super(state); }

    @Override
    public Object run(Object[] state) {
        // Reads the array captured at construction and ignores the argument passed to run.
        Object[] cl = this.state;
        CommentHolderImageClickListener.handleClick((CommentHolderImageClickListener) cl[0], (View) cl[1], (JoinPoint) cl[2]);
        return null;
    }
}
