/*
 * Groups view helpers that find a view's offset within an ancestor container, change the
 * visibility of several views at once, read a system dimension in pixels and pick a toast from
 * network status.
 */
package app.download.ipc;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class ViewUtils {


    /**
     * @param view      要计算距离的 View ，必须有 parent
     * @param container 上层容器
     * @return 相对容器的偏移，找不到容器时为 (-1, -1)
     */
    public static PointF getOffsetInGroup(View view, ViewGroup container) {
        PointF pointF = new PointF();
        if (view == null || container == null) {
            // A null view or container gives (0, 0), not the (-1, -1) used when the container is
            // not found.
            return pointF;
        }
        View itemView = view;

        ViewParent parent = itemView.getParent();
        pointF.x = itemView.getX();
        // Starts from the view's position inside its own parent: getX includes translation, and
        // top plus translationY equals getY.
        pointF.y = itemView.getTop() + itemView.getTranslationY();

        if (parent == container) {
            return pointF;
        }
        // Walks up the chain adding each ancestor's X and Y, except for an ancestor whose parent
        // is a ViewPager, so a page's offset inside the pager is not added. Example: a view at
        // (10, 20) inside a layout at (0, 100) whose parent is the container gives (10, 120).
        while (parent != null) {
            ViewParent groupViewParent = parent.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                if (!(groupViewParent instanceof ViewPager)) {
                    pointF.x += viewGroup.getX();
                    pointF.y += viewGroup.getY();
                }
            }
            if (groupViewParent == container) {
                break;
            }
            parent = groupViewParent;
        }

        // parent becomes null only when the walk passes the root without meeting the container, so
        // (-1, -1) means not found.
        if (parent == null) {
            pointF.x = -1;
            pointF.y = -1;
        }

        return pointF;
    }

    public static void showViews(View... views) {
        for (View view : views) {
            if (view == null) {
                continue;
            }
            // Null entries are skipped, and visibility is written only when it differs, so views
            // that are already visible are left untouched.
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void hideViews(View... views) {
        for (View view : views) {
            if (view == null) {
                continue;
            }
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }



    public static int getSystemDimenPx(Resources resources) {
        if (resources == null) {
            return 0;
        }

        // A missing resource gives id 0, so the method returns 0 here just as it does for null
        // resources.
        int id = resources.getIdentifier(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }

        return 0;
    }

    public static void showNetworkToast(Context context) {
        // Shows R.string.bt as a short toast when NetworkUtils4 reports offline, and R.string.dv
        // otherwise.
        if (!NetworkUtils4.isOnline(context)) {
            ToastAnimator.showToastRes(context, R.string.bt, false);
        } else {
            ToastAnimator.showToastRes(context, R.string.dv, false);
        }
    }
}
