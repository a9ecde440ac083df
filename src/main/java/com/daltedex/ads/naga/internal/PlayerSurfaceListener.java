package com.daltedex.ads.naga.internal;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Starts the player on the video's surface once it is ready, and releases the player with it.
 */
public class PlayerSurfaceListener implements TextureView.SurfaceTextureListener {
    public final VideoPlayer player;

    public PlayerSurfaceListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (player.surfaceTexture == null) {
            player.surfaceTexture = surface;
            player.attachSurface(surface);
        } else {
            player.textureView.setSurfaceTexture(player.surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return player.surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
