package com.eldedor.android.mediation.api;

/**
 * Shows a network's "install" hint for a downloaded app.
 */
public interface IInstallToastHelper {
}
