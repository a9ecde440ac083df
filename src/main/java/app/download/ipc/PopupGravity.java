/*
 * Stores popup placement as bit flags and turns them into x and y offsets from an anchor view. The
 * flags split into two groups by bit position. Even bits (1, 4, 16, 64, 256) are read as the
 * horizontal choice, and odd bits (2, 8, 32, 128, 512) as the vertical one, so FLAG_RIGHT belongs
 * to the vertical group. Each setter clears only its own group, and each getter returns the lowest
 * set bit in its group, which calculateOffset then switches on.
 */
package app.download.ipc;

import android.view.View;
import android.widget.PopupWindow;

public class PopupGravity {

    public static final int FLAG_DEFAULT	= 0b0000000000000001; //默认状态，不定义方向

    public static final int FLAG_TOP		= 0b0000000000000010; //top方向
    public static final int FLAG_BOTTOM		= 0b0000000000001000; //bottom方向
    public static final int FLAG_START		= 0b0000000000010000; //start方向
    public static final int FLAG_END		= 0b0000000001000000; //end方向

    public static final int FLAG_LEFT		= 0b0000000000000100; //left方向
    public static final int FLAG_RIGHT		= 0b0000000000100000; //right方向

    public static final int FLAG_CENTER_H	= 0b0000000100000000; //水平居中
    public static final int FLAG_CENTER_V	= 0b0000000010000000; //垂直居中
    public static final int FLAG_CENTER_ALL	= 0b0000001000000000; //水平垂直居中

    /**
     * The constructor argument replaces this initial value.
     */
    private int gravityFlags = FLAG_DEFAULT;

    public PopupGravity(int defaultFlags){
        this.gravityFlags = defaultFlags;
    }

    public int getGravityFlags(){
        return gravityFlags;
    }
    public void setGravityFlags(int flags){
        this.gravityFlags = flags;
    }

    public void setHorizontalFlag(int flag) {
        // 0x2aa keeps the odd bits, the vertical group, so only the horizontal bits are cleared
        // before the new flag is set.
        int tmp = 0x2aa;
        gravityFlags = gravityFlags & tmp; //reset
        gravityFlags = gravityFlags | flag; //set
    }

    public void setVerticalFlag(int flag) {
        // 0x155 keeps the even bits, so only the vertical group is cleared.
        int tmp = 0x155;
        gravityFlags = gravityFlags & tmp; //reset
        gravityFlags = gravityFlags | flag; //set
    }

    public boolean hasFlag(int flag){
        // Any overlapping bit counts, so a multi-bit argument returns true if any one of its bits
        // is set.
        return (flag & gravityFlags) > 0;
    }

    public int getHorizontalFlag() {
        // Checks 1, 4, 16, 64 and 256 in turn, so when FLAG_DEFAULT and FLAG_CENTER_H are both
        // set, FLAG_DEFAULT wins.
        for(int i = 1; i <= 1 << 8; i = i << 2){
            if(hasFlag(i))
                return i;
        }
        return FLAG_DEFAULT;
    }

    public int getVerticalFlag() {
        // Checks 2, 8, 32, 128 and 512, and falls back to FLAG_CENTER_V when none is set, which
        // calculateOffset maps to 0.
        for(int i = 1 << 1; i <= (1 << 9); i = i << 2){
            if(hasFlag(i))
                return i;
        }
        return FLAG_CENTER_V;
    }

    // =========================================

    public int[] calculateOffset(View attachView, PopupWindow window) {
        int viewWidth = attachView.getWidth();
        int viewHeight = attachView.getHeight();
        int contentWidth = window.getWidth();
        int contentHeight = window.getHeight();
        View contentView = window.getContentView();

        // A window size of zero or less falls back to the content view's current size, which is 0
        // before that view has been laid out.
        if(contentWidth <= 0)
            contentWidth = contentView.getWidth();
        if(contentHeight <= 0)
            contentHeight = contentView.getHeight();

        int horizontalOffset = 0;
        // With an anchor width of 100 and a content width of 60, LEFT gives 40, END gives 100,
        // CENTER_H gives 20, START gives -60, and anything else gives 0.
        switch (getHorizontalFlag()) {
            case FLAG_LEFT:
                horizontalOffset = viewWidth - contentWidth;
                break;
            case FLAG_END:
                horizontalOffset = viewWidth;
                break;
            case FLAG_CENTER_H:
                horizontalOffset = (viewWidth - contentWidth) / 2;
                break;
            case FLAG_START:
                horizontalOffset = -contentWidth;
                break;
            case FLAG_DEFAULT:
            default:
                horizontalOffset = 0;
                break;
        }


        int verticalOffset = 0;

        // With an anchor height of 40 and a content height of 100, CENTER_ALL gives -70, TOP gives
        // -40, BOTTOM gives -100, RIGHT gives -140, and CENTER_V gives 0.
        switch (getVerticalFlag()) {
            case FLAG_CENTER_V:
                break;
            case FLAG_CENTER_ALL:
                verticalOffset = (- contentHeight - viewHeight) / 2;
                break;

            case FLAG_TOP:
                verticalOffset = -viewHeight;
                break;
            case FLAG_BOTTOM:
                verticalOffset = -contentHeight;
                break;

            case FLAG_RIGHT:
                verticalOffset = -viewHeight - contentHeight;
                break;

        }


        // The offsets are returned as {x, y}.
        return new int[]{horizontalOffset, verticalOffset};
    }

}
