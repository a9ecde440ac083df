/*
 * Bridges the around advice back to SecondaryCommentActivity: run casts the activity, view and
 * join point from state slots 0 to 2 and calls the static SecondaryCommentActivity.handleClick,
 * returning null.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.SecondaryCommentActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondaryCommentActivityClosure extends AroundClosure {
   public SecondaryCommentActivityClosure(Object[] args) {
       super(args);
   }

   @Override
   public Object run(Object[] args) {
       SecondaryCommentActivity.handleClick((SecondaryCommentActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
       return null;
   }
}
