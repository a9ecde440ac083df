package com.daltedex.tpwebcomponent;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the web component's screens (AppCompat).
 */
public class BaseActivity extends AppCompatActivity {
}
