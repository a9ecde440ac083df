/*
 * Centered dialog that asks for confirmation before unfollowing a named person, with confirm and
 * cancel buttons that both close it. The dialog is its own click listener. onClick wraps each
 * click in a JoinPoint and an UnFollowingClickTask for ClickTrackingAspect. handleClick, reached
 * through that closure, tells the UnFollowingListener which button was pressed and then cancels.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UnFollowingDialog extends BaseDialog implements View.OnClickListener {
    
    /**
     * Describes this class's onClick(View). It is shared by all instances and built once at class
     * load.
     */
    private static JoinPoint.StaticPart joinPointInfo = null;
    private UnFollowingListener listener;
    private String followeeName;
    
    static {
        initJoinPoint();
    }
    
    private static void initJoinPoint() {
        Factory factory;
        joinPointInfo = (factory = new Factory("UnFollowingDialog.java", UnFollowingDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.UnFollowingDialog",
                "android.view.View", "v", "", "void"), 66);
    }
    
    public void setListener(UnFollowingListener listener) {
        this.listener = listener;
    }
    
    public UnFollowingDialog(@NonNull Context context, String followeeName) {
        super(context);
        this.followeeName = followeeName;
        // bindName looks up a view with findViewById, so the layout must already be in place when
        // the superclass constructor returns.
        bindName();
    }
    
    
    private void bindName() {
        // Without resources the name text is left unset and getString is never reached.
        if (getContext().getResources() == null) {
            return ;
        }
        TextView followingName = (TextView) findViewById(R.id.a4w);
        followingName.setText(TextFormatter.formatSafe(getContext().getString(R.string.xa), followeeName));
    }
    
    @Override
    public void initViews() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 86 percent of the screen width, truncated: 1080 pixels gives (int)(1080 * 0.86f) = 928.
        layoutParams.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.86f);
        window.setAttributes(layoutParams);
        // Both buttons share this listener, and handleClick tells them apart by view id.
        findViewById(R.id.a8z).setOnClickListener(this);
        findViewById(R.id.a4b).setOnClickListener(this);
    }
    
    @Override
    public void onClick(View view) {
        // The click runs through the aspect, which proceeds via UnFollowingClickTask
        JoinPoint joinPoint = Factory.makeJP(joinPointInfo, this, this, view);
        ClickTrackingAspect aspect = ClickTrackingAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new UnFollowingClickTask(state).linkClosureAndJoinPoint(69648));
    }
    
    static final void handleClick(UnFollowingDialog dlg, View view,
                                  JoinPoint joinPoint) {
        // Any other id falls through with no effect, so the dialog stays open.
        int id = view.getId();
        if (id == R.id.a4b) {
            if (dlg.listener != null) {
                dlg.listener.onConfirm();
            }
            // The listener is called before cancel on both paths. onDismiss is never called from
            // here.
            dlg.cancel();
        } else if (id == R.id.a8z) {
            if (dlg.listener != null) {
                dlg.listener.onCancel();
            }
            dlg.cancel();
        }
        
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.eu;
    }
    
    
    public interface UnFollowingListener {
        
        void onConfirm();
        
        void onCancel();
        
        void onDismiss();
    }
}
