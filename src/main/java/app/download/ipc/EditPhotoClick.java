package app.download.ipc;

import android.view.View;
import com.drarivel.gbmx_community.ui.photo.EditPhotoFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of EditPhotoFrg.handleClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class EditPhotoClick extends AroundClosure {
    public EditPhotoClick(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EditPhotoFrg.handleClick((EditPhotoFrg) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
