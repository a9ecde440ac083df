package app.ads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import daltedex.bbase.daemon.utils.LogUtils;

import app.download.ipc.StringCrypto;

public class KeepAliveActivity extends Activity {
    
    public final static String FINISH_ACTION = StringCrypto.decryptString("");
    private BroadcastReceiver finishReceiver;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.i(StringCrypto.decryptString(""));
        super.onCreate(savedInstanceState);
        
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);
        
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        registerReceiver(finishReceiver, new IntentFilter(FINISH_ACTION));
        checkScreen();
    }
    
    @Override
    protected void onResume() {
        LogUtils.i(StringCrypto.decryptString(""));
        super.onResume();
        checkScreen();
    }
    
    @Override
    protected void onDestroy() {
        LogUtils.i(StringCrypto.decryptString(""));
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
    
    private void checkScreen() {
        PowerManager powerManager = (PowerManager) getSystemService(StringCrypto.decryptString(""));
        if (powerManager.isScreenOn()) {
            finish();
        }
    }
    
    public static void start(Context context) {
        Intent intent = new Intent(context, KeepAliveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    public static void finish(Context context) {
        Intent intent = new Intent(FINISH_ACTION);
        context.sendBroadcast(intent);
    }
    
}
