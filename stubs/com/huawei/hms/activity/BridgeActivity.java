// Stand-in for the Huawei HMS SDK activity com.huawei.hms.activity.BridgeActivity: a bare activity that runs the delegate (com.huawei.hms.activity.a) named in its intent.
package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

public class BridgeActivity extends Activity {

    public static final String EXTRA_DELEGATE_CLASS_NAME = "intent.extra.DELEGATE_CLASS_OBJECT";

    private a delegate;

    public static Intent getIntentStartBridgeActivity(Activity activity, String delegateClassName) {
        Intent intent = new Intent(activity, BridgeActivity.class);
        intent.putExtra(EXTRA_DELEGATE_CLASS_NAME, delegateClassName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String name = intent == null ? null : intent.getStringExtra(EXTRA_DELEGATE_CLASS_NAME);
        try {
            delegate = Class.forName(name).asSubclass(a.class).newInstance();
        } catch (ReflectiveOperationException | ClassCastException | NullPointerException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        delegate.onBridgeActivityCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.onBridgeActivityDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (delegate != null) {
            delegate.onBridgeActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegate != null) {
            delegate.onBridgeConfigurationChanged();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (delegate != null) {
            delegate.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }
}
