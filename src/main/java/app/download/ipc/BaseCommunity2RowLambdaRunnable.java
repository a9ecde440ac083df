/*
 * AroundClosure that resumes a tag-listener click once the aspect proceeds: state holds the
 * listener, view and join point in that order, and run passes them to handleClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseCommunity2RowLambdaRunnable extends AroundClosure {
    public BaseCommunity2RowLambdaRunnable(Object[] save) {
        super(save);
    }

    @Override
    public Object run(Object[] endParam) {
        Object[] save = this.state;
        BaseCommunity2RowTagClickListener.handleClick((BaseCommunity2RowTagClickListener) save[0], (View) save[1], (JoinPoint) save[2]);
        return null;
    }
}
