package app.download.ipc;

import android.view.View;

import com.drarivel.gbmx_community.ui.avatar.SelectAvatarFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectAvatarClickAction extends AroundClosure {
    public SelectAvatarClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] strings) {
        Object[] ajc$state = this.state;
        SelectAvatarFrg.dispatchClick((SelectAvatarFrg) ajc$state[0], (View) ajc$state[1], (JoinPoint) ajc$state[2]);
        return null;
    }
}
