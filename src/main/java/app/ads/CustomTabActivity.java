package app.ads;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.SessionManager3;

public class CustomTabActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            CustomTabsIntent customTabsIntent = SessionManager3.getInstance().buildIntent();
            Uri uri = SessionManager3.getInstance().getUri();
            if (uri != null) {
                SessionManager3.getInstance().launch(this, customTabsIntent, uri, null, null);
            }
            finish();
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }
}
