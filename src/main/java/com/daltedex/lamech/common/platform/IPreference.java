package com.daltedex.lamech.common.platform;

/**
 * Where the push SDK keeps its settings; set up by the host through Lamech.initPreference.
 */
public interface IPreference {
}
