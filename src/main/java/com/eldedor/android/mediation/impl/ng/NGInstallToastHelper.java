package com.eldedor.android.mediation.impl.ng;

import com.eldedor.android.mediation.api.IInstallToastHelper;

/**
 * Naga shows its own install notice, so this helper adds nothing.
 */
class NGInstallToastHelper implements IInstallToastHelper {
}
