package com.daltedex.ads.naga.internal;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class PlayerSurfaceListener implements TextureView.SurfaceTextureListener
{
    public final VideoPlayer player;

    public PlayerSurfaceListener(VideoPlayer player)
    {
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height)
    {
        try
        {
            if (player.surfaceTexture == null)
            {
                player.surfaceTexture = surface;
                player.attachSurface(player.surfaceTexture);
            }
            else
            {
                player.textureView.setSurfaceTexture(player.surfaceTexture);
            }
        }
        catch (Throwable e)
        {
            // failures while binding the surface are ignored
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
    {
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height)
    {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface)
    {
    }
}
