package com.daltedex.ads.naga.internal;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/** Base of the naga SDK's own screens: a plain activity without a title. */
public class AdBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
