// Stand-in for the Alibaba awcn network SDK type anet.channel.GlobalAppRuntimeInfo (not served here): only the members this tree calls. Holds the app context and foreground state.
package anet.channel;

import android.content.Context;

public class GlobalAppRuntimeInfo {

    private static volatile Context context;
    private static volatile boolean background = true;
    private static volatile String targetProcess;

    public static void setContext(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (Exception e) {
            }
        }
        return context;
    }

    public static void setBackground(boolean bg) {
        background = bg;
    }

    public static boolean isAppBackground() {
        return background;
    }

    public static void setTargetProcess(String process) {
        targetProcess = process;
    }

    public static boolean isTargetProcess() {
        Context ctx = getContext();
        if (targetProcess == null || ctx == null) {
            return true;
        }
        return targetProcess.equals(ctx.getPackageName());
    }
}
