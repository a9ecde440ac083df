/*
 * An AspectJ around-closure whose run forwards its stored state (a target, a View and a join
 * point) to the aroundBody helper, then returns null.
 */
package app.download.ipc;

import android.view.View;

import com.drarivel.gbmx_community.ui.photo.PreviewPhotoFrg$2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PreviewPhotoTask extends AroundClosure {
    public PreviewPhotoTask(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        PreviewPhotoFrg$2.aroundBody((PreviewPhotoFrg$2) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
