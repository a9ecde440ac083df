package app.download.ipc;

import android.view.View;

/**
 * Runs the body of ItemPickerClickListener.handleClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class ItemPickerClickTask extends ClosureBase {
    public ItemPickerClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ItemPickerClickListener.handleClick((ItemPickerClickListener) state[0], (View) state[1], (AspectJoinPoint) state[2]);
        return null;
    }
}
