package com.solberix.tracker.menstrual.cycle.cherry.control;

/**
 * Where a load stands.
 */
public enum State {
    STATE_IDLE,
    STATE_LOADING,
    STATE_SUCCEED,
    STATE_FAIL
}
