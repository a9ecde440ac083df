package com.drarivel.gbmx_community.ui.base;

import com.daltedex.business.base.BBaseFragment;

/** Base of the community module's fragments (photo picker, preview, edit). */
public class BaseFragment extends BBaseFragment {
}
