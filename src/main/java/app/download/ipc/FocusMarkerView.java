/*
 * Touch overlay that records where a single tap or long press lands and draws an animated focus
 * marker there. onTouchEvent feeds a gesture detector whose callbacks set tapped and gestureType,
 * and the touch point goes into points[0] for the inherited gesture handling. showAt snaps the
 * marker to a location, animates it in and schedules an automatic hide; hide either fades it out
 * or shrinks the fill and fades the ring later.
 */
package app.download.ipc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class FocusMarkerView extends GestureBaseView {
    private GestureDetector gestureDetector;

    private FrameLayout markerContainer;
    private ImageView fillView;

    private boolean tapped;
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide(false);
        }
    };

    public FocusMarkerView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        points = new PointF[1];
        points[0] = new PointF(0, 0);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tapped = true;
                gestureType = GestureType.TAP;
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                tapped = true;
                gestureType = GestureType.LONG_TAP;
            }
        });
        gestureDetector.setIsLongpressEnabled(true);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_focus_marker, this);

        markerContainer = findViewById(R.id.focusMarkerContainer);
        fillView = findViewById(R.id.fill);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!enabled) {
            return false;
        }

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Clearing the flag on each new down stroke keeps a tap from an earlier gesture from
            // claiming the events of a later one.
            tapped = false;
        }

        gestureDetector.onTouchEvent(event);
        // The coordinates are stored, and the event reported as consumed, only once a gesture
        // callback has fired.
        if (tapped) {
            points[0].x = event.getX();
            points[0].y = event.getY();
            return true;
        }
        return false;
    }

    @Override
    public float clampScale(float wideAngle, float start, float end) {
        // Always returns 0, whatever the range; this view supplies no zoom value.
        return 0;
    }

    public void showAt(PointF location) {

        // Cancelling a queued hide and the running animations stops a hide scheduled by an earlier
        // tap from fading this new marker.
        removeCallbacks(hideRunnable);

        markerContainer.clearAnimation();
        fillView.clearAnimation();

        // The translation is offset by half the container width so the marker centres on the
        // point. For example, x 300 with a 100-pixel container gives a translation of 250.
        int markerOriginX = (int) (location.x - (markerContainer.getWidth() / 2));
        int markerOriginY = (int) (location.y - (markerContainer.getWidth() / 2));
        markerContainer.setTranslationX(markerOriginX);
        markerContainer.setTranslationY(markerOriginY);

        // The ring starts enlarged at 1.36 with an empty fill. The ring then shrinks to 1 while
        // the fill grows from 0 to full size, both over 300 ms.
        markerContainer.setScaleX(1.36f);
        markerContainer.setScaleY(1.36f);
        markerContainer.setAlpha(1f);

        fillView.setScaleX(0f);
        fillView.setScaleY(0f);
        fillView.setAlpha(1f);

        int duration = 300;
        int delay = 0;
        animateMarker(markerContainer, 1f, 1f, duration, delay, null);
        animateMarker(fillView, 1f, 1f, duration, delay, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The hide timer starts only when the fill animation ends, so the marker stays 2 s
                // after it is fully drawn.
                FocusMarkerView.this.postDelayed(hideRunnable, 2000);
            }
        });
    }

    public void hide(boolean completed) {
        int duration = 500;
        int delay = 0;
        // With completed set, both views fade out together over 500 ms. Otherwise the fill
        // vanishes and the ring grows back to 1.36, then fades out over 200 ms after a 1 s delay.
        if (completed) {
            animateMarker(markerContainer, 1f, 0f, duration, delay, null);
            animateMarker(fillView, 1f, 0f, duration, delay, null);
        } else {
            animateMarker(fillView, 0f, 0f, duration, delay, null);
            animateMarker(markerContainer, 1.36f, 1f, duration, delay, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animateMarker(markerContainer, 1.36f, 0f, 200, 1000, null);
                }
            });
        }
    }

    /**
     * setListener replaces any listener left on the view's reused animator, so passing null also
     * drops an earlier end callback, such as the one that schedules the hide.
     */
    private static void animateMarker(View view,
                                      float scale,
                                      float alpha,
                                      long duration,
                                      long startDelay,
                                      Animator.AnimatorListener listener) {
        view.animate()
                .scaleX(scale)
                .scaleY(scale)
                .alpha(alpha)
                .setDuration(duration)
                .setStartDelay(startDelay)
                .setListener(listener)
                .start();
    }
}
