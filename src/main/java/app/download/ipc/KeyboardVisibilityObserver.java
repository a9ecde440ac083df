/*
 * Detects the soft keyboard by measuring, after each layout, how much height the window's visible
 * frame has lost, and tells listeners when the keyboard appears or goes away. The constructor
 * registers the observer on the view's tree right away, so it stays live from creation until
 * unregister is called. Listeners hear only changes of state, and a shown event carries the height
 * measured at that moment.
 */
package app.download.ipc;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 键盘可见性观察器
 */
public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Both callbacks are made from onGlobalLayout, on the thread that lays out the view.
     */
    public interface KeyboardListener {
        void onKeyboardShown(int keyHeight);

        void onKeyboardHidden();
    }

    /**
     * Duplicates are allowed and each entry is notified once. Null entries are skipped.
     */
    private final List<KeyboardListener> listeners = new LinkedList<>();
    private final View rootView; // 用于获取可视区域高度的锚点视图
    private boolean keyboardShown;
    /**
     * The height last reported as shown. It is not cleared when the keyboard hides.
     */
    private int keyboardHeight;

    // 高度判断阈值，窗口可视区域高度缩减超过此值则认为键盘弹出
    private int keyboardHeightThreshold = 0;

    public KeyboardVisibilityObserver(View rootView) {
        this(rootView, false);
    }

    /**
     * The initial state says whether a keyboard is already up, so the first layout reports only a
     * change from that state.
     */
    public KeyboardVisibilityObserver(View rootView, boolean keyboardShown) {
        this.rootView = rootView;
        this.keyboardShown = keyboardShown;
        // The threshold is a third of getScreenHeight's value, so with 1920 any loss above 640px
        // counts as a keyboard.
        keyboardHeightThreshold = DisplayUtil.getScreenHeight(AppContext.get()) / 3;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // Root view height minus visible frame height. It can also include space outside the
        // visible frame, such as system bars, which the threshold absorbs. For example, a root of
        // 1920 and a frame 1000 tall give 920.
        final int lastKeyboardHeight = rootView.getRootView().getHeight() - (rect.bottom - rect.top);

        // A loss exactly equal to the threshold changes nothing in either direction.
        if (!keyboardShown && lastKeyboardHeight > keyboardHeightThreshold) {
            keyboardShown = true;
            notifyKeyboardShown(lastKeyboardHeight);
        } else if (keyboardShown && lastKeyboardHeight < keyboardHeightThreshold) {
            keyboardShown = false;
            notifyKeyboardHidden();
        }
    }

    public void setKeyboardShown(boolean shown) {
        // This changes the state without notifying anyone and only affects which transition the
        // next layout can report.
        keyboardShown = shown;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }

    private void notifyKeyboardShown(int height) {
        keyboardHeight = height;
        for (KeyboardListener listener : listeners) {
            if (listener != null) listener.onKeyboardShown(height);
        }
    }

    private void notifyKeyboardHidden() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) listener.onKeyboardHidden();
        }
    }

    /**
     * 释放资源，防止内存泄漏
     */
    public void unregister() {
        // Only the layout callback is removed, and the listeners stay in the list.
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
