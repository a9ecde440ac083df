/*
 * An AspectJ around-closure used by the single-choice list's item-click advice; when the aspect
 * proceeds, it rebuilds the original arguments from its state and calls the real click handler.
 */
package app.download.ipc;

import android.view.View;
import android.widget.AdapterView;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickTask2 extends AroundClosure {
	public ItemClickTask2(Object[] states) {
		super(states);
	}
	
	@Override
	public Object run(Object[] objs) {
		Object[] state = this.state;
		// The indices must match the states array built in
		// PrivacySingleChoiceBuilder$1.onItemClick, where position and id are boxed; Conversions
		// unboxes them here.
		PrivacySingleChoiceBuilder$1.handleItemClick((PrivacySingleChoiceBuilder$1)(state[0]), (AdapterView)(state[1]), (View)(state[2]), Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint)(state[5]));
		return null;
	}
}
