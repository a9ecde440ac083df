package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShopItemClosure extends AroundClosure {
	public ShopItemClosure(Object[] state) {
		super(state);
	}

	// forwards the captured click to the listener's handler
	@Override
	public Object run(Object[] newState) {
		Object[] state = this.state;
		MixVideo1RowClickListener.invokeClick((MixVideo1RowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
