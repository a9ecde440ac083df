package com.solberix.tracker.menstrual.cycle.cherry;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowColor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.util.reflector.Reflector.reflector;

/** Test host only (robolectric.properties): a hidden colour is "", which Color.parseColor cannot parse, so it is drawn in a neutral grey. */
@Implements(Color.class)
public class ShadowHiddenColor extends ShadowColor {

    private static final int NEUTRAL = 0xFF888888;

    @Implementation
    protected static int parseColor(String colorString) {
        if (colorString != null && colorString.isEmpty()) {
            return NEUTRAL;
        }
        return reflector(ColorReflector.class).parseColor(colorString);
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String colorString);
    }
}
