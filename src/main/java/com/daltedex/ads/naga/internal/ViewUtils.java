/*
 * View helpers for capturing touches, making view ids, finding the hosting activity, checking
 * visibility and walking a view tree. collectTouchPoints keeps the view size and the down position
 * in static Points between ACTION_DOWN and ACTION_UP. This state is shared by every caller, and
 * the six values are returned on the up event.
 */
package com.daltedex.ads.naga.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {
  /**
   * Id source used below the platform generator; it starts at 1.
   */
  public static final AtomicInteger idCounter = new AtomicInteger(1);
  /**
   * -1 means no gesture has been recorded; all three Points are reset to -1 after each ACTION_UP.
   */
  public static Point size = new Point(-1, -1);
  public static Point downPosition = new Point(-1, -1);
  public static Point upPosition = new Point(-1, -1);

  public static List<Integer> collectTouchPoints(View view, MotionEvent event) {
    if (null == view || null == event) return null;
    try {
      int[] loc = new int[2];
      List<Integer> points = new ArrayList<>();
      // ACTION_DOWN and any action other than ACTION_UP return an empty list.
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
          size.x = view.getWidth();
          size.y = view.getHeight();
          view.getLocationOnScreen(loc);
          int xDelta = (int) event.getRawX();
          int yDelta = (int) event.getRawY();
          // Positions are relative to the view's on-screen top-left; for example, raw x 250 with
          // the view at x 200 gives 50.
          downPosition.x = xDelta - loc[0];
          downPosition.y = yDelta - loc[1];
          break;
        }
        case MotionEvent.ACTION_UP: {
          view.getLocationOnScreen(loc);
          int xDelta = (int) event.getRawX();
          int yDelta = (int) event.getRawY();
          upPosition.x = xDelta - loc[0];
          upPosition.y = yDelta - loc[1];
          // The list order is width, height, down x, down y, up x, up y. An ACTION_UP with no
          // earlier ACTION_DOWN gives -1 for the first four values.
          points.add(size.x);
          points.add(size.y);

          points.add(downPosition.x);
          points.add(downPosition.y);

          points.add(upPosition.x);
          points.add(upPosition.y);

          size.x = -1;
          size.y = -1;
          downPosition.x = -1;
          downPosition.y = -1;
          upPosition.x = -1;
          upPosition.y = -1;
          break;
        }
      }

      return points;
    } catch (Exception e) {
      // An exception gives null, the same as null input.
      return null;
    }
  }

  public static int generateId() {
    // Above JELLY_BEAN, the platform generator is used. Otherwise the counter hands out 1 through
    // 0xFFFFFF and then wraps: a counter at 0xFFFFFF returns 0xFFFFFF and stores 1.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) return View.generateViewId();
    for (; ; ) {
      final int result = idCounter.get();
      int newValue = result + 1;
      if (newValue > 0xFFFFFF) newValue = 1;
      // A failed compareAndSet means another thread took that id, so the loop reads the counter
      // again.
      if (idCounter.compareAndSet(result, newValue)) return result;
    }
  }

  @Nullable
  public static Activity findActivity(View view) {
    if (view == null) return null;
    Context context;
    while (view != null) {
      context = view.getContext();
      // Unwraps each view's ContextWrapper chain looking for an Activity, then moves to the
      // parent. A parent that is not a ViewGroup ends the search with null.
      while (context instanceof ContextWrapper) {
        if (context instanceof Activity) return (Activity) context;
        context = ((ContextWrapper) context).getBaseContext();
      }
      ViewParent vParent = view.getParent();
      if (vParent instanceof ViewGroup) view = (ViewGroup) vParent;
      else view = null;
    }
    return null;
  }

  public static void setTouchListenerRecursive(View view, View.OnTouchListener listener) {
    if (view == null) return;
    // The listener is set on every descendant and also on the view itself.
    List<View> views = getAllViews(view);
    for (View v : views) {
      v.setOnTouchListener(listener);
    }
  }

  public static boolean isViewVisible(View view, int minPixels, int minPercent) {
    // The view must be VISIBLE, have a parent, and sit in a visible window before any area is
    // measured.
    if (view == null || view.getVisibility() != View.VISIBLE) return false;
    if (view.getParent() == null) return false;
    if (!(view.getWindowVisibility() == View.VISIBLE)) return false;

    Rect currentViewRect = new Rect();
    boolean partVisible = view.getGlobalVisibleRect(currentViewRect);
    if (partVisible) {
      long visibleViewArea = (long) currentViewRect.height() * currentViewRect.width();
      long totalViewArea = (long) view.getHeight() * view.getWidth();
      if (totalViewArea <= 0) return false;
      // A positive minPixels takes priority and is compared with the visible area. Otherwise the
      // percentage rule applies: a 100x100 view with 50x100 visible passes minPercent 50, since
      // 100*5000 >= 50*10000. The areas are long so these products do not overflow.
      if (minPixels > 0) return (visibleViewArea >= minPixels);
      return (100 * visibleViewArea >= minPercent * totalViewArea);
    }
    return false;
  }

  public static List<View> getAllViews(View view) {
    List<View> allViews = new ArrayList<>();
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      int childCount = viewGroup.getChildCount();
      for (int i = 0; i < childCount; ++i) {
        View childView = viewGroup.getChildAt(i);
        List<View> childViews = getAllViews(childView);
        allViews.addAll(childViews);
      }
    }
    // Post-order: descendants are listed before their parent, and the given view comes last.
    allViews.add(view);
    return allViews;
  }

  public static void removeFromParent(@Nullable View view) {
    if (view == null) return;
    if (view.getParent() == null) return;
    // A parent that is not a ViewGroup is left unchanged.
    if (view.getParent() instanceof ViewGroup) {
      ViewGroup parent = (ViewGroup) view.getParent();
      parent.removeView(view);
    }
  }
}
