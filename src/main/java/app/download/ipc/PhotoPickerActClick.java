package app.download.ipc;

import android.view.View;
import com.drarivel.gbmx_community.ui.photo.PhotoPickerAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of PhotoPickerAct.handleClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class PhotoPickerActClick extends AroundClosure {
    public PhotoPickerActClick(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhotoPickerAct.handleClick((PhotoPickerAct) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
