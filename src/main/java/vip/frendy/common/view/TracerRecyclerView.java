/*
 * Extends RecyclerView to track which adapter positions the user has seen while scrolling and to
 * report them to listeners. A scroll listener added at construction reads first and last visible
 * and completely visible positions from the current layout manager (linear, grid or staggered). It
 * keeps high-water marks of the last positions and notifies range listeners when the first
 * completely visible position changes. It also gathers a pending range bounded by items whose
 * marker view is on screen, which goes to the idle listeners and is cleared when scrolling
 * settles. Attaching resets the counters and reads the screen size; detaching hands the maximum
 * last visible position to the PositionListener and drops it.
 */
package vip.frendy.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.DisplayUtil;

public class TracerRecyclerView extends RecyclerView {
    /**
     * Highest last visible position seen since attach or resetPositions; scrolling back never
     * lowers it, so getLastVisibleItemPosition returns a high-water mark.
     */
    private int     maxLastVisible = 0;
    private int     maxLastCompleteVisible = 0;
    /**
     * First completely visible position last passed to listeners; -1 means none yet, so the next
     * onScrolled that finds a position fires them.
     */
    private int     firstCompleteVisible = -1;
    /**
     * Filled on attach from DisplayUtil and used as the starting bounds of each Rect handed to
     * getLocalVisibleRect.
     */
    private int     screenWidth, screenHeight;
    /**
     * Id of a marker view inside each item; while it is -1 the dot scan finds nothing and
     * realLastVisiblePosition stays 0.
     */
    private int     dotLayoutResId = -1;
    /**
     * Bounds of the range gathered across onScrolled calls since the last idle report, -1 meaning
     * nothing gathered; the first only decreases and the last only increases until both are reset
     * at idle.
     */
    private int     pendingFirstPosition = -1;
    private int     pendingLastPosition = -1;

    /**
     * Touch-down coordinates, recorded only while filtering is enabled, against which each move is
     * measured.
     */
    private float   lastTouchY;
    private float   lastTouchX;
    private boolean interceptEnabled = false;
    /**
     * When false, onInterceptTouchEvent defers every event to RecyclerView.
     */
    public void setInterceptEnabled(boolean enabled) {
        this.interceptEnabled = enabled;
    }

    /**
     * Kept in step with RecyclerView's own layout manager by setLayoutManager; the scroll listener
     * and getLastRealCompleteVisibleItemPosition read it and do nothing or return -1 while it is
     * null.
     */
    public LayoutManager    layoutManager;

    /**
     * Added once from the constructor; onScrolled gathers positions and onScrollStateChanged
     * flushes them.
     */
    protected OnScrollListener	scrollListener          = new OnScrollListener() 
    {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Report the range collected while scrolling once the list comes to rest
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Both bounds must be set; an idle state reached with no range recorded since the
                // last flush sends nothing.
                if (pendingFirstPosition != -1 && pendingLastPosition != -1) {
                    // Example: scroll steps that saw 3..8 and then 5..11 leave pending 3..11, so
                    // each idle listener receives (3, 11).
                    int firstPos = pendingFirstPosition;
                    int lastPos = pendingLastPosition;
                    
                    // The single listener set by setTracerListener3 is called before those added
                    // through addRangeListener, which run in insertion order.
                    if (rangeListener != null) {
                        rangeListener.onRangeIdle(firstPos, lastPos);
                    }
                    
                    if (rangeListeners != null) {
                        for (VisibleRangeListener listener : rangeListeners) {
                            listener.onRangeIdle(firstPos, lastPos);
                        }
                    }
                    
                    // Reset so the next scroll starts a fresh range.
                    pendingFirstPosition = -1;
                    pendingLastPosition = -1;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
            if (null == layoutManager)
                return;

            // These stay 0 if the layout manager is none of the three handled types.
            int lastVisiblePosition = 0,  lastCompleteVisiblePosition = 0;
            int firstCompleteVisiblePosition = 0;
            int firstVisiblePosition = 0;

            // GridLayoutManager extends LinearLayoutManager, so the linear branch would also match
            // it; both call the same finders.
            if (layoutManager instanceof GridLayoutManager)
            {
                lastVisiblePosition = ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
                lastCompleteVisiblePosition = ((GridLayoutManager)layoutManager).findLastCompletelyVisibleItemPosition();
                firstVisiblePosition = ((GridLayoutManager)layoutManager).findFirstVisibleItemPosition();
                firstCompleteVisiblePosition = ((GridLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
            }
            else if (layoutManager instanceof LinearLayoutManager)
            {
                lastVisiblePosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
                lastCompleteVisiblePosition = ((LinearLayoutManager)layoutManager).findLastCompletelyVisibleItemPosition();
                firstVisiblePosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
                firstCompleteVisiblePosition = ((LinearLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
            }
            else if (layoutManager instanceof StaggeredGridLayoutManager)
            {
                // A staggered grid reports one position per span, so the widest range is the max
                // of the last positions and the min of the first ones; a span with no item yields
                // NO_POSITION (-1), so the minimum can be -1.
                int[] dp = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(dp);
                lastVisiblePosition = findMaxPosition(dp);
                
                int[] dp2 = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager)layoutManager).findLastCompletelyVisibleItemPositions(dp2);
                lastCompleteVisiblePosition = findMaxPosition(dp2);
                
                int[] dp3 = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager)layoutManager).findFirstVisibleItemPositions(dp3);
                firstVisiblePosition = findMinPosition(dp3);
                
                int[] dp4 = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager)layoutManager).findFirstCompletelyVisibleItemPositions(dp4);
                firstCompleteVisiblePosition = findMinPosition(dp4);
            }

            // Only larger values are kept: scrolling 0..9 and then back to 0..5 leaves
            // maxLastVisible at 9.
            if (maxLastVisible < lastVisiblePosition)
                maxLastVisible = lastVisiblePosition;

            if (maxLastCompleteVisible < lastCompleteVisiblePosition)
                maxLastCompleteVisible = lastCompleteVisiblePosition;

            // Listeners fire only when the first completely visible position moves, not on every
            // scroll callback.
            if (firstCompleteVisible != firstCompleteVisiblePosition) {
                
                // The PositionListener gets the last partly visible position, while
                // CompleteRangeListeners get the last completely visible one.
                if (positionListener != null) {
                    positionListener.onRangeChanged(firstCompleteVisiblePosition, lastVisiblePosition);
                }
                
                if (completeRangeListener != null) {
                    completeRangeListener.onCompleteRangeChanged(firstCompleteVisiblePosition, lastCompleteVisiblePosition);
                }
                
                if (completeRangeListeners != null) {
                    for (CompleteRangeListener listener : completeRangeListeners) {
                        listener.onCompleteRangeChanged(firstCompleteVisiblePosition, lastCompleteVisiblePosition);
                    }
                }
                
                firstCompleteVisible = firstCompleteVisiblePosition;
            }
            
            // Child i is mapped to adapter position firstVisiblePosition + i, and the count is
            // capped by the real child count: first 4 and last 9 give 6, cut to 5 if only 5
            // children exist.
            int childCount = layoutManager.getChildCount();
            int visibleCount = lastVisiblePosition - firstVisiblePosition + 1;
            visibleCount = Math.min(visibleCount, childCount);
            
            // With no children the method returns before touching the pending range.
            if (visibleCount <= 0)
                return;
            
            // Last position whose dot view is actually on screen
            int realLastVisiblePosition = 0;
            for (int i = 0; i < visibleCount; i++) {
                View childView = layoutManager.getChildAt(i);
                if (childView != null && dotLayoutResId != -1) {
                    View dotView = childView.findViewById(dotLayoutResId);
                    if (dotView != null) {
                        // getLocalVisibleRect overwrites this rect with the dot's visible part and
                        // returns true when any of it is visible in the window.
                        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
                        if (dotView.getLocalVisibleRect(rect)) {
                            int position = firstVisiblePosition + i;
                            if (realLastVisiblePosition < position) {
                                realLastVisiblePosition = position;
                            }
                        }
                    }
                }
            }
            
            // The test that can fail here is firstVisiblePosition >= 0, which keeps a -1 from an
            // empty span out of the pending range.
            if (firstVisiblePosition >= 0 && realLastVisiblePosition >= 0) {
                // Widening the range, lower first and higher last, merges several scroll callbacks
                // into one span.
                if (pendingFirstPosition == -1 || firstVisiblePosition < pendingFirstPosition) {
                    pendingFirstPosition = firstVisiblePosition;
                }
                if (pendingLastPosition == -1 || realLastVisiblePosition > pendingLastPosition) {
                    pendingLastPosition = realLastVisiblePosition;
                }
            }
        }
    };

    /**
     * Receives range changes while scrolling and, once per detach, the high-water mark of the last
     * visible position.
     */
    public interface PositionListener
    {
        void onRangeChanged(int firstCompletePos, int lastVisibleRangePos);
        void onDetached(int maxLastVisiblePos);
    }

    /**
     * Receives first and last completely visible positions each time the first completely visible
     * position changes.
     */
    public interface CompleteRangeListener
    {
        void onCompleteRangeChanged(int firstEndPos, int lastEndPos);
    }
    
    /**
     * Receives the merged range of items whose dot view was visible, once per scroll that settles
     * to idle.
     */
    public interface VisibleRangeListener
    {
        void onRangeIdle(int firstVisiblePosition, int lastVisiblePosition);
    }

    /**
     * Single-slot listeners replaced by each setter; the lists below hold any number and are
     * created on first add.
     */
    private PositionListener		positionListener;
    private CompleteRangeListener	completeRangeListener;
    private VisibleRangeListener	rangeListener;
    private List<CompleteRangeListener> completeRangeListeners;
    private List<VisibleRangeListener>	rangeListeners;

    public TracerRecyclerView(Context context)
    {
        this(context, null);
    }

    public TracerRecyclerView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the scroll listener is added exactly once per
     * instance.
     */
    public TracerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    /**
     * Returns the high-water mark, not the current last visible position.
     */
    public int getLastVisibleItemPosition()
    {
        return maxLastVisible;
    }

    public int getLastCompleteVisibleItemPosition()
    {
        return maxLastCompleteVisible;
    }

    private void initScrollListener() {
        addOnScrollListener(scrollListener);
    }

    @Override
    public void setLayoutManager(LayoutManager layout)
    {
        // super runs first so RecyclerView adopts the manager; the stored copy is what the scroll
        // listener inspects.
        super.setLayoutManager(layout);
        this.layoutManager = layout;
    }
    
    /**
     * Takes effect on the next scroll callback; -1 turns the dot scan off.
     */
    public void setDotLayoutResId(int resId) {
        dotLayoutResId = resId;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A reattached view starts its tracking from scratch, while the pending range and
        // listeners carry over.
        maxLastVisible = 0;
        maxLastCompleteVisible = 0;
        firstCompleteVisible = -1;
        
        // Read on each attach so the rect bounds match the display at that time.
        screenWidth = DisplayUtil.getScreenWidth(getContext());
        screenHeight = DisplayUtil.getScreenHeight(getContext());
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // The listener hears onDetached once and is then dropped, so it must be set again after
        // reattaching.
        if (null != positionListener) {
            positionListener.onDetached(maxLastVisible);
            positionListener = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e)
    {
        // getAction is not masked, so pointer events of extra fingers match no case and go
        // straight to super.
        switch (e.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                if (interceptEnabled) {
                    lastTouchY = e.getY();
                    lastTouchX = e.getX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (interceptEnabled) {
                    float curTouchX = e.getX();
                    float curTouchY = e.getY();
                    // Example: 50 px across and 40 px down gives 0.8, at or below 1.2, so the move
                    // is not intercepted and children keep it; 10 across and 30 down gives 3 and
                    // super decides. With no horizontal movement the ratio is Infinity or NaN,
                    // neither passes, so super decides.
                    float diffX = Math.abs(curTouchX - lastTouchX);
                    float diffY = Math.abs(curTouchY - lastTouchY);
                    // Leave mostly horizontal drags to the children
                    if (diffY / diffX <= 1.2) {
                        return false;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Clears the high-water marks and re-arms the first-complete trigger without waiting for
     * reattach; the pending idle range is untouched.
     */
    public void  resetPositions() {
        maxLastVisible = 0;
        maxLastCompleteVisible = 0;
        firstCompleteVisible = -1;
    }
    
    /**
     * Returns 0 for a null or empty array, otherwise the largest entry; used to merge per-span
     * positions.
     */
    private int findMaxPosition(int[] dp) {
        if (dp == null || dp.length <= 0)
            return 0;
        int maxPos = dp[0];
        for (int pos : dp) {
            if (pos > maxPos) {
                maxPos = pos;
            }
        }
        return maxPos;
    }
    
    /**
     * Returns 0 for a null or empty array, otherwise the smallest entry, which can be -1 from an
     * empty span.
     */
    private int findMinPosition(int[] dp) {
        if (dp == null || dp.length <= 0)
            return 0;
        int minPos = dp[0];
        for (int pos : dp) {
            if (pos < minPos) {
                minPos = pos;
            }
        }
        return minPos;
    }
    
    /**
     * Computes on demand, without scrolling, the highest adapter position whose dot view is at
     * least partly on screen, using the same scan as onScrolled. Returns -1 with no layout manager
     * or no children; otherwise the result starts at 0, so 0 comes back when no dot is visible or
     * dotLayoutResId is -1.
     */
    public int getLastRealCompleteVisibleItemPosition() {
        if (layoutManager == null) {
            return -1;
        }
        
        int realLastVisiblePosition = 0;
        // Staggered is tested first and grid before linear since GridLayoutManager extends
        // LinearLayoutManager; any other type falls through and returns 0.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            
            int[] dp5 = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager)layoutManager).findFirstVisibleItemPositions(dp5);
            int firstPos = findMinPosition(dp5);
            
            int[] dp6 = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(dp6);
            int lastPos = findMaxPosition(dp6);
            
            // Example: first 2 and last 7 give 6 items, capped at the child count.
            int childCount = lastPos - firstPos;
            childCount++;
            childCount = Math.min(childCount, layoutManager.getChildCount());
            
            if (childCount <= 0)
                return -1;
            
            for (int i = 0; i < childCount; i++) {
                View childView = layoutManager.getChildAt(i);
                if (childView != null && dotLayoutResId != -1) {
                    View dotView = childView.findViewById(dotLayoutResId);
                    if (dotView != null) {
                        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
                        if (dotView.getLocalVisibleRect(rect)) {
                            int position = firstPos + i;
                            if (realLastVisiblePosition < position) {
                                realLastVisiblePosition = position;
                            }
                        }
                    }
                }
            }
            
        }
        else if (layoutManager instanceof GridLayoutManager) {
            int lastPos = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            int firstPos = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int childCount = lastPos - firstPos;
            childCount++;
            childCount = Math.min(childCount, layoutManager.getChildCount());
            
            if (childCount <= 0)
                return -1;
            
            for (int i = 0; i < childCount; i++) {
                View childView = layoutManager.getChildAt(i);
                if (childView != null && dotLayoutResId != -1) {
                    View dotView = childView.findViewById(dotLayoutResId);
                    if (dotView != null) {
                        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
                        if (dotView.getLocalVisibleRect(rect)) {
                            int position = firstPos + i;
                            if (realLastVisiblePosition < position) {
                                realLastVisiblePosition = position;
                            }
                        }
                    }
                }
            }
        }
        else if (layoutManager instanceof LinearLayoutManager) {
            int lastPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            int firstPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int childCount = lastPos - firstPos;
            childCount++;
            childCount = Math.min(childCount, layoutManager.getChildCount());
            
            if (childCount <= 0)
                return -1;
            
            for (int i = 0; i < childCount; i++) {
                View childView = layoutManager.getChildAt(i);
                if (childView != null && dotLayoutResId != -1) {
                    View dotView = childView.findViewById(dotLayoutResId);
                    if (dotView != null) {
                        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
                        if (dotView.getLocalVisibleRect(rect)) {
                            int position = firstPos + i;
                            if (realLastVisiblePosition < position) {
                                realLastVisiblePosition = position;
                            }
                        }
                    }
                }
            }
        }
        
        return realLastVisiblePosition >= 0 ? realLastVisiblePosition : -1;
    }

    /**
     * Replaces any previous PositionListener; null stops these callbacks, as every call site
     * checks for null.
     */
    public void setTracerListener(PositionListener listener) {
        positionListener = listener;
    }

    /**
     * Single CompleteRangeListener, called before those added through addCompleteRangeListener.
     */
    public void setTracerListener2(CompleteRangeListener listener) {
        completeRangeListener = listener;
    }

    public void setTracerListener3(VisibleRangeListener listener) {
        rangeListener = listener;
    }
    
    /**
     * Clears every range listener but not the PositionListener, which is dropped only on detach or
     * replaced through setTracerListener.
     */
    public void clearListeners() {
        completeRangeListener = null;
        rangeListener = null;
        if (completeRangeListeners != null) {
            completeRangeListeners.clear();
        }
        if (rangeListeners != null) {
            rangeListeners.clear();
        }
    }
    
    /**
     * The list is created lazily and keeps duplicates, so a listener added twice is called twice
     * per change.
     */
    public void addCompleteRangeListener(CompleteRangeListener listener) {
        if (completeRangeListeners == null) {
            completeRangeListeners = new ArrayList<>();
        }
        completeRangeListeners.add(listener);
    }
    
    /**
     * Same lazy creation and duplicate rule as addCompleteRangeListener, for the idle range
     * callbacks.
     */
    public void addRangeListener(VisibleRangeListener listener) {
        if (rangeListeners == null) {
            rangeListeners = new ArrayList<>();
        }
        rangeListeners.add(listener);
    }
}
