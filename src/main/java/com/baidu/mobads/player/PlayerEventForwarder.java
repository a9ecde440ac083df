/*
 * Forwards each player event type to its PlayerView's private handler through handleEventBridge.
 */
package com.baidu.mobads.player;

class PlayerEventForwarder implements PlayerEventListener {
    final PlayerView outer;
    PlayerEventForwarder(PlayerView outer) {
		this.outer = outer;
	}
    
    @Override
    public void onEvent(int type) {
    	PlayerView.handleEventBridge(this.outer, type);
    }
}
