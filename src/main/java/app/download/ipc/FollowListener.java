/*
 * Callbacks run after a follow or unfollow of a post's author succeeds.
 */
package app.download.ipc;

public interface FollowListener {
    void onFollowed(Post user);
    void onUnfollowed(Post user);
}
