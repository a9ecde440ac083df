/*
 * Read-only view of a card's user and of its follow button and state.
 */
package app.download.ipc;

import android.view.View;
import android.support.annotation.Nullable;

public interface UserCard {
    @Nullable Post getUser();
    @Nullable View getFollowButton();
    boolean isFollowable();
    boolean isFollowing();
}
