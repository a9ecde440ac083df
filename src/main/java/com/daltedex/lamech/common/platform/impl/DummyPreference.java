package com.daltedex.lamech.common.platform.impl;

import com.daltedex.lamech.common.platform.IPreference;

/**
 * The preference before the host set one up.
 */
public class DummyPreference implements IPreference {
}
