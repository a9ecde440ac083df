/*
 * Abstract player contract: subclasses implement transport control, position and duration queries,
 * source lists, looping and speed, while the base keeps an optional listener and a prepared flag.
 * Playback states are the integers 1 to 4 for idle, playing, paused and stopped, exposed through
 * static getters on Player and through equivalent getters on Player.Companion. The prepared flag
 * changes only through the protected setPrepared or through reset, and callers read it with
 * isPrepared.
 */
package app.download.ipc;

import android.support.annotation.CallSuper;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import android.support.annotation.Nullable;

/**
 * 播放器基类
 */
public abstract class Player {
    /**
     * Null until setListener is called; the base class itself never invokes it.
     */
    @Nullable
    private Player.PlayerListener listener;

    private boolean prepared;

    public static final Player.Companion Companion = new Player.Companion((DefaultConstructorMarker)null);

    /**
     * Each static getter returns one of the private constants declared at the end of the class, so
     * the state values are defined in one place.
     */
    public static final int getStatePaused() {
        return STATE_PAUSED;
    }

    public static final int getStateIdle() {
        return STATE_IDLE;
    }

    public static final int getStatePlaying() {
        return STATE_PLAYING;
    }

    public static final int getStateStopped() {
        return STATE_STOPPED;
    }

    @Nullable
    public Player.PlayerListener getListener() {
        return this.listener;
    }

    public void setListener(@Nullable Player.PlayerListener listener) {
        this.listener = listener;
    }

    protected final void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    /**
     * Same value as isPrepared, offered to subclasses under a protected name.
     */
    protected final boolean checkPrepared() {
        return this.prepared;
    }

    public final boolean isPrepared() {
        return this.prepared;
    }

    /**
     * Overriding subclasses must call this to clear the prepared flag; skipping the super call
     * would leave isPrepared true after a reset.
     */
    @CallSuper
    public void reset() {
        this.prepared = false;
    }

    public abstract void seekTo(long millis);

    public abstract boolean isEnded();

    public abstract boolean isPaused();

    public abstract boolean isLooping();

    public abstract boolean isPlaying();

    public abstract boolean isSeekable();

    public abstract long getDuration();

    public abstract void setMuted(boolean muted);

    public abstract long getPosition();

    public abstract void setSources(@NotNull List<String> sources);

    public abstract void setLooping(boolean looping);

    public abstract void setSpeed(float speed);

    public abstract void pause();

    public abstract int getRepeatMode();

    public abstract void play();

    /**
     * 播放状态变化监听接口
     */
    public interface PlayerListener {
        void onInfo(@NotNull String type, @Nullable String message);

        void onStop();

        void onComplete();

        void onPause();

        void onStart();

        //状态，是否准备好了
        void onStateChanged(boolean prepared, int state);

        /**
         * Interface field, implicitly public static final, shared by all implementations of the
         * listener.
         */
        Player.PlayerListener.Companion Companion = new Player.PlayerListener.Companion();

        final class Companion {
            // 没有播放器时的状态：空闲
            public final int getDefaultState() {
                return Player.getStateIdle();
            }
        }

    }

    /**
     * Mirrors the static state getters under constant-style names; the marker constructor only
     * delegates to the private one so the public static Companion field can be built.
     */
    public static final class Companion {
        public final int getSTATE_PAUSED() {
            return Player.getStatePaused();
        }

        public final int getSTATE_IDLE() {
            return Player.getStateIdle();
        }

        public final int getSTATE_PLAYING() {
            return Player.getStatePlaying();
        }

        public final int getSTATE_STOPPED() {
            return Player.getStateStopped();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    //空闲状态常数
    private static final int STATE_IDLE = 1;
    //播放状态常数
    private static final int STATE_PLAYING = 2;
    //暂停状态常数
    private static final int STATE_PAUSED = 3;
    //停止状态常数
    private static final int STATE_STOPPED = 4;


}
