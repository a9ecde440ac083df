/*
 * AspectJ around-closure that replays a click when run: it passes its saved listener, view and
 * join point to ItemSelectListener.handleClick and ignores the run arguments.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemSelectCommand extends AroundClosure {
    public ItemSelectCommand(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] initialArgs = (Object[]) state;
        ItemSelectListener.handleClick((ItemSelectListener)initialArgs[0],(View)initialArgs[1],(JoinPoint)initialArgs[2]);
        return null;
    }
}
