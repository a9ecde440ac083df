/*
 * Relays surface lifecycle calls to PlayerView. When the surface becomes ready and a player
 * exists, it either restores the surface while playback is off, or attaches the surface and starts
 * playing. When the surface is destroyed, it clears the ready flag and pauses.
 */
package com.baidu.mobads.player;

import android.view.Surface;

class SurfaceCallbackAdapter implements SurfaceCallback {
    final PlayerView outer;
    
	SurfaceCallbackAdapter(PlayerView outer) {
		this.outer = outer;
	}

	@Override
	public void onSurfaceReady(Surface surface) {
        outer.surfaceReady = true;
        if(outer.player != null && !outer.shouldPlay){
            outer.surface.restoreSurface();
            return;
        }
        if (outer.player != null && outer.shouldPlay) {
            outer.player.setSurface(surface);
            outer.player.start();
        }
	}

	@Override
	public void onSurfaceDestroyed() {
        outer.surfaceReady = false;
        outer.pause();
	}
}
