package app.download.ipc;

import android.view.View;

import java.util.List;

/**
 * Clickable views of a space set before the SDK was set up.
 */
class ClickableConfig {
    final int space;
    final String tag;
    final List<View> views;
    final boolean clickable;

    ClickableConfig(int space, String tag, List<View> views, boolean clickable) {
        this.space = space;
        this.tag = tag;
        this.views = views;
        this.clickable = clickable;
    }
}
