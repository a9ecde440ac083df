package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginCodeFragment;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginPhoneFragment;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginUserInfoFragment;

import app.download.id.ipc.LoginCallback;

/**
 * Login by phone code: the phone step sends a code, the code step signs in, and the last step shows the
 * signed-in user. Opened by AppNavigator.openLogin; ends with RESULT_OK once signed in.
 */
public class LoginActivity extends BaseActivity implements LoginCallback {

    private FrameLayout container;

    @Override
    protected PageType getPageType() {
        return PageType.FULL_PAGE;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), LoginPhoneFragment.newInstance())
                    .commit();
        }
    }

    private void show(Fragment fragment, boolean back) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), fragment);
        if (back) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onStepDone(int step, String value) {
        if (step == STEP_PHONE) {
            show(LoginCodeFragment.newInstance(value), true);
        } else if (step == STEP_CODE) {
            setResult(RESULT_OK);
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            show(LoginUserInfoFragment.newInstance(), false);
        }
    }

    @Override
    public void onNavigate(int fromStep) {
        if (fromStep == STEP_CODE && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
