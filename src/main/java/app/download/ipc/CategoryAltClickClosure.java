package app.download.ipc;

import android.view.View;

public class CategoryAltClickClosure extends AroundClosure {

    public CategoryAltClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CategoryAltClickListener.dispatchClick((CategoryAltClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
