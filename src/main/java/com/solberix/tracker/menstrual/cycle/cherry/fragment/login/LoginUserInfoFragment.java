package com.solberix.tracker.menstrual.cycle.cherry.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivel.base.fragment.BaseFragment;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.EditBioAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.EditNameAct;

import app.download.ipc.LoginInfoClickListener;
import app.download.ipc.LoginManager;
import app.download.ipc.LoginPhoneClickListener2;
import app.download.ipc.UserInfo;
import app.download.ipc.UserInfoClickListener;
import app.download.ipc.UserSession;

/**
 * The last step of the login screen: the signed-in user's name and bio, each of which can be changed,
 * and the button that closes the login screen.
 */
public class LoginUserInfoFragment extends BaseFragment {

    private TextView nameView;
    private TextView bioView;

    public static LoginUserInfoFragment newInstance() {
        return new LoginUserInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(inflater.getContext());
        bioView = new TextView(inflater.getContext());
        Button doneButton = new Button(inflater.getContext());
        doneButton.setText(R.string.p8_login_done);
        root.addView(nameView);
        root.addView(bioView);
        root.addView(doneButton);
        doneButton.setOnClickListener(new LoginPhoneClickListener2(this));
        nameView.setOnClickListener(new UserInfoClickListener(this));
        bioView.setOnClickListener(new LoginInfoClickListener(this));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        bindUser();
    }

    private void bindUser() {
        UserSession user = LoginManager.getInstance().getUser();
        UserInfo info = user == null ? null : user.getDetailUserInfo();
        nameView.setText(info == null ? "" : info.getName());
        bioView.setText(info == null || info.getBio() == null ? getString(R.string.p8_bio_empty) : info.getBio());
    }

    /** The done button: the user is signed in, the login screen closes. */
    public final void onPhoneClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The name: change it. */
    public final void onUserInfoClick(View v) {
        startActivity(new Intent(getActivity(), EditNameAct.class));
    }

    /** The bio: change it. */
    public final void onInfoClick(View v) {
        startActivity(new Intent(getActivity(), EditBioAct.class));
    }
}
