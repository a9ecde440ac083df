package com.daltedex.business.func.carrack;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ad view of the report screen: a native ad container.
 */
public class BBaseCarrackView extends BBaseMaterialViewCompat {
    public BBaseCarrackView(Context context) {
        super(context);
    }

    public BBaseCarrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
