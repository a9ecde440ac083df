/*
 * Empty default data load and release hooks, plus a blank page name, for subclasses to override.
 */
package com.drarivel.base.fragment;

import com.daltedex.business.base.BBaseFragment;

public class BaseFragmentExt extends BBaseFragment {

    public void onLoadData() {
    }

    public void onReleaseData() {
    }

    protected String getPageName() {
        return "";
    }

}
