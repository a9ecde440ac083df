package com.drarivel.gbmx_community.ui.base;

import android.app.ProgressDialog;

import com.daltedex.business.base.BBaseFragment;

/** Base of the community module's fragments (photo picker, preview, edit). */
public class BaseFragment extends BBaseFragment {

    private ProgressDialog loadingDialog;

    /** Shows a modal progress spinner while the fragment works (e.g. saves a picture). */
    protected void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
