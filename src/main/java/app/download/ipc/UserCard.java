package app.download.ipc;

import android.view.View;

public interface UserCard {
    @Nullable2 Post getUser();
    @Nullable2 View getFollowButton();
    boolean isFollowable();
    boolean isFollowing();
}
