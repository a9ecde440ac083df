/*
 * Base MediaController that forwards playback calls to a Player, starting with a PlayerController
 * built from the given Context, while subclasses supply the play queue through getPlayQueue and
 * hasQueue. stop and pause first pause that queue, then report the controller's ended flag and
 * repeat mode to the controller's listener when the controller check fails. isLocked, isCompleted
 * and isIdle sort a (flag, mode) pair into three classes, with a non-empty queue always counting
 * as locked. Subclasses overriding the @CallSuper methods must call super.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePlayer implements MediaController {
    @NonNull
    private final Context context;
    /**
     * Never null: the constructor assigns a PlayerController and setController rejects null,
     * though a subclass may swap in another Player.
     */
    @NonNull
    private Player controller;


    @NonNull
    protected final Context getContext() {
        return this.context;
    }

    @NonNull
    protected final Player getController() {
        return this.controller;
    }

    protected final void setController(@NonNull Player player) {
        Intrinsics.checkNotNull(player, Crypto.decrypt(""));
        this.controller = player;
    }

    @CallSuper
    public void reset() {
        this.controller.reset();
    }

    @NonNull
    public abstract JsonRequest getPlayQueue();


    @Override
    public boolean isPlaying() {
        return this.controller.isPaused();
    }

    @Override
    public boolean isPrepared() {
        return this.controller.isPrepared();
    }

    @Override
    @CallSuper
    public boolean stop(@NonNull String source) {
        Intrinsics.checkNotNull(source, Crypto.decrypt(""));
        getPlayQueue().pause();
        if (!this.controller.isPlaying()) {
            Player.PlayerListener listener = this.controller.getListener();
            if (listener != null) {
                listener.onStateChanged(this.controller.isEnded(), this.controller.getRepeatMode());
            }
        }
        return true;
    }

    @Override
    @CallSuper
    public boolean pause(@NonNull String source) {
        Intrinsics.checkNotNull(source, Crypto.decrypt(""));
        getPlayQueue().pause();
        // The result of isLooping() is both the return value and the gate: the listener is told
        // the state only when it is false.
        boolean $ret = this.controller.isLooping();
        if (!$ret) {
            Player.PlayerListener listener = this.controller.getListener();
            if (listener != null) {
                listener.onStateChanged(this.controller.isEnded(), this.controller.getRepeatMode());
            }
        }
        return $ret;
    }

    @Override
    public boolean isActive() {
        return this.controller.isEnded();
    }

    @Override
    public int getState() {
        return this.controller.getRepeatMode();
    }

    @Override
    @CallSuper
    public void release() {
        this.controller.play();
    }


    @Override
    public boolean shouldPlay() {
        // Classifies the controller's own ended flag and repeat mode.
        return isLocked(this.controller.isEnded(), this.controller.getRepeatMode()).booleanValue();
    }

    @Override
    @NonNull
    public Boolean isLocked(boolean b, int i) {
        // Example: with no queue, b true and i equal to the onPause() value, this gives false
        // while isCompleted gives true for the same pair; with no queue and b false it is always
        // false.
        return Boolean.valueOf(hasQueue() || (b && !(i == Player.PlayerListener.onStart() || i == Player.PlayerListener.onComplete() || i == Player.PlayerListener.onPause())));
    }

    @Override
    @NonNull
    public Boolean isCompleted(boolean b, int i) {
        return Boolean.valueOf(!hasQueue() && b && i == Player.PlayerListener.onPause());
    }

    @Override
    @NonNull
    public Boolean isIdle(boolean b, int i) {
        // With hasQueue unchanged between calls, exactly one of isLocked, isCompleted and isIdle
        // is true for a pair, because isCompleted needs i to be one of the values isLocked
        // excludes.
        return Boolean.valueOf(!isLocked(b, i).booleanValue() && !isCompleted(b, i).booleanValue());
    }

    @Override
    public long getPosition() {
        return this.controller.getDuration();
    }

    @Override
    public long getDuration() {
        return this.controller.getPosition();
    }

    @Override
    public void seekTo(long position) {
        this.controller.seekTo(position);
    }

    public BasePlayer(@NonNull Context context) {
        Intrinsics.checkNotNull(context, Crypto.decrypt(""));
        this.context = context;
        this.controller = new PlayerController(this.context);
    }
}
