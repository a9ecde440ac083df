/*
 * Carries out follow actions against the follow module for one Activity, in two styles. followById
 * and unfollowById broadcast their outcome over EventBus as an event type plus a
 * TimedFlags(userId, isFollow, succeeded), then show a toast. follow and unfollow with a Post
 * update that Post's follow flag, show a toast and, on success, notify the single FollowListener.
 * Each action does nothing once activity is null. clear() nulls the activity and listener, so
 * later callbacks skip UI work.
 */
package app.download.ipc;

import android.app.Activity;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import org.greenrobot.eventbus.EventBus;

public class FollowPresenter implements FollowActions {

    private Activity activity;
    private FollowListener listener;

    public void setListener(FollowListener listener) {
        this.listener = listener;
    }

    public FollowPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openLogin() {
        if (activity == null) {
            return;
        }

        // Only shows a toast message; no screen is opened.
        ToastAnimator.showToast(activity, StringCrypto.decryptString(""),
                false);
    }

    @Override
    public void openRegister() {
        if (activity == null) {
            return;
        }
        AppNavigator.openLogin(activity, StringCrypto.decryptString(""));
    }

    @Override
    public void followById(final long userId) {
        if (activity == null) {
            return;
        }

        ServiceLocator.getInstance().getFollowModule().follow(userId, new RequestCallback2() {
            @Override
            public void onSuccess() {
                // Success events are posted before the activity check, so subscribers still hear
                // about success after clear().
                EventBus.getDefault().post(EventType.ON_FOLLOW_SUCCESS);
                // The second argument separates follow (true) from unfollow (false). The third
                // separates success (true) from failure (false).
                EventBus.getDefault().post(new TimedFlags(userId, true, true));

                if (activity == null) {
                    return;
                }
                ToastAnimator.showToastRes(activity, R.string.i9, false);
            }

            @Override
            public void onFailure(RequestFailException e) {
                // On failure the activity check comes first, so failure events are dropped after
                // clear(), unlike success events.
                if (activity == null) {
                    return;
                }

                // A failure also posts USER_PROFILE_CHANGED, in addition to the fail event and
                // flags.
                EventBus.getDefault().post(EventType.USER_PROFILE_CHANGED);
                EventBus.getDefault().post(EventType.ON_FOLLOW_FAIL);
                EventBus.getDefault().post(new TimedFlags(userId, true, false));

                ToastAnimator.showToastRes(activity, R.string.u0, false);
            }
        });
    }

    @Override
    public void unfollowById(final long userId) {
        if (activity == null) {
            return;
        }

        ServiceLocator.getInstance().getFollowModule().unfollow(userId, new RequestCallback2() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(EventType.ON_UNFOLLOW_SUCCESS);
                EventBus.getDefault().post(new TimedFlags(userId, false, true));

                if (activity == null) {
                    return;
                }
                ToastAnimator.showToastRes(activity, R.string.xb, false);
            }

            @Override
            public void onFailure(RequestFailException e) {
                if (activity == null) {
                    return;
                }

                EventBus.getDefault().post(EventType.USER_PROFILE_CHANGED);
                EventBus.getDefault().post(EventType.ON_UNFOLLOW_FAIL);
                EventBus.getDefault().post(new TimedFlags(userId, false, false));

                ToastAnimator.showToastRes(activity, R.string.u0, false);
            }
        });
    }

    @Override
    public void follow(final Post user) {

        if (activity == null) {
            return;
        }

        if (user != null) {
            ServiceLocator.getInstance().getFollowModule().follow(user.getUserId(), new RequestCallback2() {
                @Override
                public void onSuccess() {

                    if (activity == null) {
                        return;
                    }

                    // This changes the caller's own Post object, so any list holding it sees the
                    // new follow state.
                    user.setFollow(true);

                    ToastAnimator.showToastRes(activity, R.string.i9, false);

                    if (listener != null) {
                        listener.onFollowed(user);
                    }
                }

                @Override
                public void onFailure(RequestFailException e) {
                    if (activity == null) {
                        return;
                    }

                    // A failed follow sets the Post's follow flag back to false.
                    user.setFollow(false);
                    ToastAnimator.showToast(activity, activity.getString(R.string.u0), false);
                }
            });
        }
    }

    @Override
    public void unfollow(final Post user) {

        if (activity == null) {
            return;
        }

        if (user != null) {
            ServiceLocator.getInstance().getFollowModule().unfollow(user.getUserId(), new RequestCallback2() {
                @Override
                public void onSuccess() {
                    if (activity == null) {
                        return;
                    }

                    user.setFollow(false);

                    ToastAnimator.showToastRes(activity, R.string.xb, false);

                    if (listener != null) {
                        listener.onUnfollowed(user);
                    }
                }

                @Override
                public void onFailure(RequestFailException e) {

                    if (activity == null) {
                        return;
                    }

                    ToastAnimator.showToast(activity, activity.getString(R.string.u0), false);
                }
            });
        }
    }

    /**
     * Call this when the activity goes away. Pending callbacks then return early instead of
     * touching a dead activity or listener.
     */
    public void clear() {
        activity = null;
        listener = null;
    }
}
