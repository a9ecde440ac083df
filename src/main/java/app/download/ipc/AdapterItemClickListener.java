package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AdapterItemClickListener implements View.OnClickListener {

    final BaseRecyclerAdapter adapter;

    AdapterItemClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(sJoinPoint, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, joinPoint};
        aspect.aroundClick(new AdapterItemClickAction(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(AdapterItemClickListener listener, View v,
                                   JoinPoint joinPoint) {
        Object item = v.getTag(AppResources.ViewIds.key_first);
        Object index = v.getTag(AppResources.ViewIds.key_second);

        if (listener.adapter.listener != null) {
            listener.adapter.listener.onItemClick(item, (Integer) index);
        }
    }

    /**
     * 构建onClick的连接点信息
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseRcvAdapter.java", AdapterItemClickListener.class);
        sJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.drarivel.gbmx_community.ui.base.adapter.BaseRcvAdapter$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                78);
    }


    private static JoinPoint.StaticPart sJoinPoint = null;

    static {
        initJoinPoints();
    }
}
