/*
 * Builds the "me" tab: when the view is created it binds the profile header, menu rows and logout
 * row, attaches click listeners that each hold this fragment, and fills the rows from AppPrefs and
 * the logged-in user. The fragment is on the default EventBus from onCreate to onDestroy, so its
 * event handlers can run while no view exists. Each time the tab is shown, a banner ad is
 * requested. The on...Click methods are public so that listener objects outside this class can
 * reach them.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivel.gbmx_community.ui.avatar.view.AvatarImageView;
import com.daltedex.business.func.carrack.BBaseMaterialViewCompat;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.CherryDebugActivity;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.MeBaseItemView;

import org.greenrobot.eventbus.ThreadMode;

import app.download.id.ipc.AboutClickListener;
import app.download.ipc.AdConfigProvider;
import app.download.ipc.AppContext;
import org.greenrobot.eventbus.EventBus;
import app.download.ipc.AppNavigator;
import app.download.ipc.AppPrefs;
import app.download.id.ipc.BannerAdListener;
import app.download.ipc.BirthdayPickerDialog;
import app.download.id.ipc.CommunityClickListener;
import app.download.ipc.EventDispatcher;
import app.download.ipc.EventType;
import app.download.ipc.FeedbackDialog;
import app.download.ipc.ImageLoader;
import app.download.ipc.LoginManager;
import app.download.ipc.MeOldStyleClickHandler;
import app.download.ipc.MeOldStyleClickListener;
import app.download.id.ipc.ModeClickListener;
import app.download.id.ipc.ModeSelectEvent;
import app.download.id.ipc.NicknameClickListener;
import app.download.ipc.NotificationHelper;
import app.download.ipc.PillReminderSettings;
import app.download.id.ipc.ProfileClickListener;
import app.download.ipc.PromoTracker;
import app.download.ipc.SessionManager;
import app.download.id.ipc.SettingsClickListener;
import app.download.id.ipc.SettingsItemClickListener;
import app.download.ipc.StringCrypto;
import app.download.ipc.SystemInfoUtil;
import app.download.ipc.UserInfo;
import org.greenrobot.eventbus.Subscribe;

public class MeOldStyleFrg extends BaseMainFrg {

    private AvatarImageView avatarView;
    private TextView nameText;
    private TextView bioText;
    private MeBaseItemView accountItem, nicknameItem, pillReminderItem, settingsItem, modeItem;
    private View logoutView, logoutDivider;
    private FeedbackDialog pickerDialog;

    public static MeOldStyleFrg newInstance() {
        return new MeOldStyleFrg();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from create to destroy, not only while the view exists, which is
        // why updateModeItem and updatePillReminder check their view fields for null.
        EventBus.getDefault().register(this);
    }

    @Override
    protected String getScreenName() {
        return StringCrypto.decode("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the default EventBus would keep a
        // reference to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Runs on every show, not once, so the banner is requested again each time the tab becomes
        // visible.
        loadBanner();
    }

    private void loadBanner() {
        // onShow can run when there is no root view, and then there is no container to load the ad
        // into.
        if (getView() == null) {
            return;
        }

        BBaseMaterialViewCompat bBanner = getView().findViewById(R.id.az);
        int adId = AdConfigProvider.AdLoadCallback.getAdSlot(15);
        // A slot id of zero or less skips the request and leaves the container as laid out.
        if (adId > 0) {
            BannerAdListener bBannerListener = new BannerAdListener();
            AppContext.getAdManager().showAd(adId, bBanner, bBannerListener);
        }
    }

    private void bindViews(View view) {
        avatarView = view.findViewById(R.id.ns);
        nameText = view.findViewById(R.id.a6a);
        bioText = view.findViewById(R.id.a6b);
        pillReminderItem = view.findViewById(R.id.a_c);
        logoutView = view.findViewById(R.id.a_8);
        modeItem = view.findViewById(R.id.a9o);
        nicknameItem = view.findViewById(R.id.a9j);
        logoutDivider = view.findViewById(R.id.qv);
        settingsItem = view.findViewById(R.id.a9h);

        View profileBar = view.findViewById(R.id.a_n);
        profileBar.setOnClickListener(new MeOldStyleClickListener(this));

        logoutView.setOnClickListener(new SettingsClickListener(this));
        view.findViewById(R.id.a_a).setOnClickListener(new ProfileClickListener(this));

        // Created once per view binding and reused by onPickerClick, which checks it for null in
        // case it runs before bindViews.
        pickerDialog = new FeedbackDialog(getContext());
        accountItem = view.findViewById(R.id.a9z);
        accountItem.setOnClickListener(new CommunityClickListener(this));

        view.findViewById(R.id.a_p).setOnClickListener(new AboutClickListener(this));

        TextView txtDebug = view.findViewById(R.id.a4u);

        // Each refresh runs after the fields it touches are bound; updatePillReminder returns
        // early without modeItem, so it follows the mode setup.
        updateModeItem();
        modeItem.setOnClickListener(new ModeClickListener(this));

        updateNickname();
        nicknameItem.setOnClickListener(new NicknameClickListener(this));

        updatePillReminder();

        // updateUserInfo dereferences the avatar, name, bio, logout, account and divider fields
        // without null checks, so it must stay after all of them are bound.
        updateUserInfo();

        settingsItem.setOnClickListener(new SettingsItemClickListener(this));
    }

    public final void onProfileClick(View v) {
        openProfile(StringCrypto.decode(""));
    }

    public final void onLogoutClick(View v) {
        if (LoginManager.getInstance().isLoggedIn()) {
            // If the stored device key differs from the current device model, the current app
            // locale is saved before logging out; applyLocale below reapplies that saved tag
            // afterwards.
            if (!SystemInfoUtil.getDeviceModel().equals(AppPrefs.getDeviceKey())) {
                AppPrefs.setLocaleTag(AppContext.getAppLocale());
            }
            // log out
            LoginManager.getInstance().logout(true);
            // This post also reaches this fragment's own onMessageEvent, which reruns
            // updateUserInfo and switches the header to its logged-out texts.
            EventBus.getDefault().post(EventType.LOGIN_STATE_CHANGED);
            Toast.makeText(AppContext.getAppContext(), getText(R.string.lo), Toast.LENGTH_LONG).show();
            AppContext.applyLocale(AppPrefs.getLocaleTag());

            // Also hidden here directly, so the row disappears without depending on the event
            // handler.
            logoutView.setVisibility(View.GONE);
            AppPrefs.setUpdateAvailable(false);
        }
    }

    public final void onSettingsClick(View v) {
        EventDispatcher.dispatch(StringCrypto.decode(""));
        AppNavigator.openLengthSet(getContext());
    }

    public final void onPickerClick(View v) {
        EventDispatcher.dispatch(StringCrypto.decode(""));
        if (pickerDialog != null) {
            pickerDialog.show();
        }
    }

    public final void onShareClick(View v) {
        AppNavigator.openWeeklyReport(getActivity(), StringCrypto.decode(""));
        PromoTracker.reportEvent(StringCrypto.decode(""));
    }

    private void openDebugScreen(View v) {
        final Intent intent = new Intent(getContext(), CherryDebugActivity.class);
        startActivity(intent);
    }

    public final void onAboutClick(View v) {
        AppNavigator.openModeSelect(getActivity(), StringCrypto.decode(""));
    }

    public final void onNicknameClick(View v) {
        showNicknameDialog();
        EventDispatcher.dispatch(StringCrypto.decode(""));
    }

    public final void onCloseClick(View v) {
        AppNavigator.openAboutMe(this);
    }

    private void updateNickname() {

        // The subtitle is set only when a value is stored, so an empty preference leaves the
        // layout's default subtitle in place.
        if (!TextUtils.isEmpty(AppPrefs.getPayload())) {
            nicknameItem.setSubTitle(AppPrefs.getPayload());
        }
    }

    private void showNicknameDialog() {
        // The dialog starts from the stored value. This local pickerDialog shadows the field of
        // the same name, so the FeedbackDialog field is not replaced.
        final BirthdayPickerDialog pickerDialog = new BirthdayPickerDialog(getContext(), R.style.es, AppPrefs.getPayload());
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setOnDateSetListener(text -> {
            // This check runs before setPayload, so it tells a first-time value apart from an edit
            // of an existing one and picks the dispatch branch from that.
            if (TextUtils.isEmpty(AppPrefs.getPayload())) {
                EventDispatcher.dispatchWithKey(StringCrypto.decode(""));
            } else {
                EventDispatcher.dispatchWithKey(StringCrypto.decode(""));
            }
            // Stores the picked text, then writes it into the row directly so the row matches at
            // once.
            AppPrefs.setPayload(text, true);
            nicknameItem.setSubTitle(text);

        });
        pickerDialog.show();
    }

    private void updateModeItem() {
        if (modeItem == null) {
            return;
        }
        // Modes 0 and 1 each get their own title with the same subtitle; any other value gets a
        // third title and an empty subtitle.
        if (AppPrefs.getDisplayMode() == 0) {
            modeItem.setTitle(getString(R.string.ra));
            modeItem.setSubTitle(getString(R.string.cl));
        } else if (AppPrefs.getDisplayMode() == 1) {
            modeItem.setTitle(getString(R.string.r9));
            modeItem.setSubTitle(getString(R.string.cl));
        } else {
            modeItem.setTitle(getString(R.string.cs));
            modeItem.setSubTitle("");
        }
    }

    private void updatePillReminder() {
        if (pillReminderItem == null || modeItem == null) {
            return;
        }
        final PillReminderSettings profile = AppPrefs.getProfile();
        // The pill reminder row exists only in mode 1; in other modes it is hidden and keeps any
        // listener it had.
        if (AppPrefs.getDisplayMode() == 1) {
            pillReminderItem.setOnClickListener(new MeOldStyleClickHandler(this));
            pillReminderItem.setVisibility(View.VISIBLE);
            // When system notifications are off, the row shows p2 whatever the profile says. When
            // they are on, p4 appears only for a non-null profile whose reminder is open.
            if (NotificationHelper.isNotificationEnabled(getContext())) {
                pillReminderItem.setSubTitle(profile != null && profile.isReminderOpen() ? getString(R.string.p4) : getString(R.string.p2));
            } else {
                pillReminderItem.setSubTitle(getString(R.string.p2));
            }
        } else {
            pillReminderItem.setVisibility(View.GONE);
        }
    }

    public final void onCommunityClick(View v) {
        AppNavigator.openPillReminder(getActivity(), StringCrypto.decode(""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType eventType) {
        // Profile and login changes share one refresh; EventType values without a case are
        // ignored.
        switch (eventType) {
            case USER_PROFILE_CHANGED:
            case LOGIN_STATE_CHANGED:
                updateUserInfo();
                break;
            case SYNC_BIRTH_DAY:
                updateNickname();
                break;
            case PILL_REMINDER_STATE_CHANGE:
                // This path does not check the display mode or the system notification state, and
                // a null profile leaves the subtitle unchanged.
                final PillReminderSettings profile = AppPrefs.getProfile();
                if (profile != null && pillReminderItem != null) {
                    pillReminderItem.setSubTitle(getString(profile.isReminderOpen() ? R.string.p4 : R.string.p2));
                }
                break;
        }
    }

    @Override
    public String getPageId() {
        return StringCrypto.decode("");
    }

    private void updateUserInfo() {
        if (LoginManager.getInstance().isLoggedIn()) {
            // Reached only when logged in. A null detail record keeps the previous avatar and
            // texts but still shows the logout row.
            UserInfo info = SessionManager.getInstance().getUser().getDetailUserInfo();
            if (info != null) {
                // An empty picture URL skips the load, so the avatar keeps the image it had.
                if (!TextUtils.isEmpty(info.getPictureUrl())) {
                    ImageLoader.load(getRequestManager(), info.getPictureUrl(), R.drawable.tk, avatarView);
                }
                // A null name or bio becomes empty text, so values from an earlier user are
                // cleared.
                nameText.setText(info.getName() == null ? "" : info.getName());
                bioText.setText(info.getBio() == null ? "" : info.getBio());
            }
            logoutView.setVisibility(View.VISIBLE);
            // The account row draws its own bottom line only while the logout row and its divider
            // are hidden, so there is one separator in each state.
            accountItem.setNeedToShowBottomLine(false);
            logoutDivider.setVisibility(View.VISIBLE);
        } else {
            avatarView.setImageResource(R.drawable.ua);
            nameText.setText(R.string.ll);
            bioText.setText(R.string.ln);
            logoutView.setVisibility(View.GONE);
            accountItem.setNeedToShowBottomLine(true);
            logoutDivider.setVisibility(View.GONE);
        }
    }

    private void openProfile(String trigger) {
        // Logged-out users go to login with the trigger passed along; logged-in users open their
        // profile and an event is dispatched.
        if (!LoginManager.getInstance().isLoggedIn()) {
            AppNavigator.openLogin(getContext(), trigger);
        } else {
            AppNavigator.openMyProfile(getContext());
            EventDispatcher.dispatch(StringCrypto.decode(""));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModeSelectEvent(ModeSelectEvent event) {
        updateModeItem();
        updatePillReminder();
    }
}
