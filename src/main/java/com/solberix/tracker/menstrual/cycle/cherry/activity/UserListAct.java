package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.AppNavigator;
import app.download.ipc.LoginManager;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.StringCrypto;
import app.download.ipc.UserInfo;
import app.download.ipc.UserSession;

/**
 * A list of users (followers or followings) loaded from the server; a row opens that user's home.
 */
public abstract class UserListAct extends BaseActivity {

    protected static final int PAGE_SIZE = 50;

    protected ListView listView;
    protected TextView emptyView;
    protected final List<UserInfo> users = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    protected abstract int getTitleRes();

    /** Loads one page of the users this screen lists. */
    protected abstract void loadUsers(long userId, int page, PageLoadCallback<UserInfo> callback);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        emptyView = new TextView(this);
        setContentView(listView);
        ((android.view.ViewGroup) listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);
        setPageTitle(getTitleRes());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppNavigator.openUserHome(UserListAct.this, users.get(position).getUserId(), getPageName());
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        reload();
    }

    /** The user whose list this is: the one handed in, else the signed-in user. */
    protected long getListedUserId() {
        long userId = getIntent().getLongExtra(StringCrypto.decryptString(""), 0L);
        if (userId == 0L) {
            UserSession me = LoginManager.getInstance().getUser();
            userId = me == null ? 0L : me.getUserId();
        }
        return userId;
    }

    public void reload() {
        loadUsers(getListedUserId(), 1, new PageLoadCallback<UserInfo>() {
            @Override
            public void onFailure(RequestFailException e) {
                if (isFinishing()) {
                    return;
                }
                emptyView.setText(R.string.p8_load_failed);
            }

            @Override
            public void onSuccess(List<UserInfo> list, int pages, int total) {
                if (isFinishing()) {
                    return;
                }
                users.clear();
                users.addAll(list);
                adapter.clear();
                for (UserInfo user : list) {
                    adapter.add(user.getName());
                }
                adapter.notifyDataSetChanged();
                emptyView.setText(R.string.p8_empty_list);
            }
        });
    }

}
