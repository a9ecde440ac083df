package app.ads;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.WebSession;

public class CustomTabActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            CustomTabsIntent customTabsIntent = WebSession.getInstance().buildIntent();
            Uri uri = WebSession.getInstance().getUri();
            if (uri != null) {
                WebSession.getInstance().launch(this, customTabsIntent, uri, null, null);
            }
            finish();
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }
}
