package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondDatePickerClickTask extends AroundClosure {

    public SecondDatePickerClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] obj = this.state;
        SecondPickerClickListener.onClickJoinPoint((SecondPickerClickListener)obj[0],(View)obj[1],(JoinPoint)obj[2]);
        return null;
    }
}
