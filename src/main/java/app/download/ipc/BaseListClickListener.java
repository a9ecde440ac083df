package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BaseListClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final BaseListAdapter adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        joinPointStaticPart = (factory = new Factory("BaseListRecyclerAdapter.java", BaseListClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.drarivel.gbmx_community.ui.base.adapter.BaseListRecyclerAdapter$1",
                "android.view.View", "v", "", "void"), 89);
    }

    BaseListClickListener(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    static final void dispatchClick(BaseListClickListener listener, View v, JoinPoint joinPoint) {
        Object object = v.getTag(AppResources.Ids.key_first);
        Object tag = v.getTag(AppResources.Ids.key_second);
        if (listener.adapter.listener != null) {
            listener.adapter.listener.onItemClick(object, (Integer) tag);
        }
    }

    // The click runs through the click aspect, which calls dispatchClick via its closure.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspect.aroundClick(new ListItemClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
