/*
 * Base for popups built from an inflated layout. The constructor inflates the layout and lets the
 * subclass bind views and listeners. It then wraps the content in a focusable PopupWindow of the
 * given size and applies initPopup. The show methods place the window as a dropdown from an
 * anchor, optionally shifted by offsets that a PopupGravity computes, or at a gravity within a
 * parent's window.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupDialogBase {
    protected View contentView;
    protected Context context;
    protected PopupWindow popupWindow;

    public PopupDialogBase(Context context, int layout, int width, int height) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(layout, null, false);
        // initViews and initListeners run before popupWindow exists and before any subclass field
        // initializers run. Overrides may use contentView and context, but not popupWindow or
        // subclass fields.
        initViews();
        initListeners();
        // The final true makes the window focusable.
        popupWindow = new PopupWindow(contentView, width, height, true);
        initPopup();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * This method can be overridden; a subclass that replaces it loses the transparent background
     * and the touch settings unless it calls super.
     */
    protected void initPopup() {
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    protected abstract void initViews();

    protected abstract void initListeners();

    /**
     * The gravity's two computed offsets are added to the caller's offsets. For example, offsets
     * {-20, 8} with x=5 and y=0 show the popup at (-15, 8) from the anchor.
     */
    public void showWithOffsetCalculator(View view, PopupGravity gravity, int x, int y) {
        int[] offsets = gravity.calculateOffset(view, popupWindow);

        popupWindow.showAsDropDown(view, offsets[0] + x, offsets[1] + y);
    }

    public void showAsDropDown(View view, int xOff, int yOff) {
        popupWindow.showAsDropDown(view, xOff, yOff);
    }

    /**
     * show at location
     *
     * @param parent  视窗内的任何View(inside a window)
     * @param gravity it can be Gravity.LEFT|TOP|RIGHT|BOTTOM and Gravity.NO_GRAVITY(在中央)
     *                {@link android.view.Gravity}
     * @param xOff    the popup's x location offset
     * @param yOff    the popup's y location offset
     */

    public void showAtLocation(View parent, int gravity, int xOff, int yOff) {
        popupWindow.showAtLocation(parent, gravity, xOff, yOff);
    }

}
