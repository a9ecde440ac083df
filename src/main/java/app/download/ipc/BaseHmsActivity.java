package app.download.ipc;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Base of the HMS glue's helper activities: a bare window without title.
 */
public class BaseHmsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
