package app.download.ipc;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a view's layouts and tells when the soft keyboard comes up (the window's visible part shrinks by
 * more than a quarter of the root view) and when it goes down again.
 */
public abstract class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private boolean keyboardShown;

    public KeyboardLayoutListener(View view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int rootHeight = view.getRootView().getHeight();
        boolean shown = rootHeight - visible.height() > rootHeight / 4;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (shown) {
                onKeyboardShown();
            } else {
                onKeyboardHidden();
            }
        }
    }

    public abstract void onKeyboardShown();

    public abstract void onKeyboardHidden();
}
