/*
 * Base fragment that turns lifecycle and user-visibility callbacks into paired
 * onUserVisibilityChanged events, reports hint and hidden changes to FragmentTrackAspect, and
 * keeps a delimited string list read from its arguments. The view from the first onViewCreated
 * since onCreate is kept. Visibility events start only once that view exists, so a hint that
 * arrives earlier is replayed from onViewCreated. resetState runs in onCreate and onDestroy,
 * restoring the flags that drive this sequence. Subclasses hook in by overriding
 * onUserVisibilityChanged and by reading argumentValue or the list methods.
 */
package com.drarivel.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import app.download.ipc.AppContext;
import org.aspectj.runtime.internal.Conversions;
import app.download.ipc.DelimitedStringList;
import app.download.ipc.FragmentTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.PageTrackingMarker;
import app.download.ipc.StringCrypto;
import app.download.ipc.StringListStore;

/**
 * Implements StringListStore by forwarding to delegate, and Observer with an empty update.
 */
@PageTrackingMarker
public class BaseFragment extends BaseFragmentExt implements Observer, StringListStore {

    private static final String TAG = "BaseFragment";

    /**
     * Join point descriptions built once in initJoinPoints; the static initializer creates them
     * before any instance can call setUserVisibleHint or onHiddenChanged.
     */
    private static JoinPoint.StaticPart setUserVisibleHintPart;
    private static JoinPoint.StaticPart onHiddenChangedPart;

    static {
        initJoinPoints();
    }

    /**
     * Argument key whose string is parsed into delegate in onCreate and again in onViewCreated.
     */
    public static final String ARG_KEY = StringCrypto.decryptString("");

    /**
     * True after onUserVisibilityChanged(true) has been sent and not yet matched by a false event,
     * so hiding is reported only if showing was.
     */
    private boolean visibleLoaded;
    /**
     * Set by resetState and cleared the first time the fragment is visible with a view, so
     * logClassName runs once per creation.
     */
    private boolean pendingLoad;
    private boolean viewCreated;
    private boolean userVisible;
    private boolean attached;

    /**
     * When true, super.onViewCreated receives the stored first view instead of the newly created
     * root.
     */
    private boolean useStoredView;
    private View view;

    protected String argumentValue;

    // 为页面可见性切换打点准备切点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseFragment.java", BaseFragment.class);
        setUserVisibleHintPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUserVisibleHint", "com.drarivel.base.fragment.BaseFragment", "boolean",
                        "isVisibleToUser", "", "void"), 51);
        onHiddenChangedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onHiddenChanged", "com.drarivel.base.fragment.BaseFragment", "boolean",
                        "hidden", "", "void"), 149);
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        // Builds the join point by hand and passes it to the tracking aspect before the normal
        // hint handling runs.
        JoinPoint joinPoint = Factory.makeJP(setUserVisibleHintPart, this, this, Conversions.booleanObject(isVisibleToUser));
        FragmentTrackAspect.getInstance().onUserVisibleHint(joinPoint);
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Without a view the event is deferred; onViewCreated checks getUserVisibleHint and sends
        // it then.
        if (view == null) {
            return;
        }

        if (pendingLoad && isVisibleToUser) {
            logClassName();
            pendingLoad = false;
        }

        // A true hint reports visible on every call, but a false hint reports hidden only after a
        // visible event: hints true, false, false give events true, false.
        if (isVisibleToUser) {
            onUserVisibilityChanged(true);
            visibleLoaded = true;
        } else {
            if (visibleLoaded) {
                visibleLoaded = false;
                onUserVisibilityChanged(false);
            }
        }
    }

    protected void onUserVisibilityChanged(boolean visible) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            argumentValue = bundle.getString(ARG_KEY);
            delegate.parseValues(argumentValue);
        }
        super.onCreate(savedInstanceState);
        // resetState runs after super.onCreate, so each creation starts with pendingLoad set and
        // no stored view.
        resetState();
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        // Only the first view after resetState is kept; onDestroyView leaves it in place, so a
        // recreated view does not replace it until onDestroy.
        if (view == null) {
            view = rootView;
            if (getUserVisibleHint()) {
                if (pendingLoad) {
                    logClassName();
                    pendingLoad = false;
                }
                onUserVisibilityChanged(true);
                visibleLoaded = true;
            }
        }

        AppContext.logDebug(StringCrypto.decryptString("") + (view == rootView));
        // With useStoredView on, as after resetState, super gets the kept view even when rootView
        // is new; subclasses turn this off with setUseStoredView(false).
        super.onViewCreated(useStoredView ? view : rootView, savedInstanceState);
        viewCreated = true;

        // Arguments are parsed again here, so values changed after onCreate reach delegate.
        Bundle bundle = getArguments();
        if (bundle != null) {
            argumentValue = bundle.getString(ARG_KEY);
            delegate.parseValues(argumentValue);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the visibility state so a later onCreate begins from the same starting point.
        resetState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
    }

    private void resetState() {
        visibleLoaded = false;
        pendingLoad = true;
        view = null;
        useStoredView = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        JoinPoint joinPoint = Factory.makeJP(onHiddenChangedPart, this, this, Conversions.booleanObject(hidden));
        FragmentTrackAspect.getInstance().onHiddenChanged(joinPoint);
        super.onHiddenChanged(hidden);
    }

    protected void setUseStoredView(boolean useStoredView) {
        this.useStoredView = useStoredView;
    }

    protected void logClassName() {
        AppContext.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.getClass().getSimpleName());
    }

    protected boolean isVisibleLoaded() {
        return visibleLoaded;
    }

    protected boolean isViewCreated() {
        return viewCreated;
    }

    protected boolean isAttached() {
        return attached;
    }

    protected boolean isUserVisible() {
        return userVisible;
    }

    public RequestManager getRequestManager() {
        return Glide.with(this);
    }

    /**
     * Active only while added, attached through onAttach, not detached, and hosted by an activity
     * that is not finishing.
     */
    public boolean isActiveFragment() {
        return isAdded()
                && isAttached()
                && !isDetached()
                && getActivity() != null
                && !getActivity().isFinishing();
    }

    @Override
    public void update(Observable o, Object arg) {
    }

    protected void setViewVisibility(@Nullable View view, boolean isVisible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden view also gives up its layout space; a null
            // view is ignored.
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    protected DelimitedStringList delegate = new DelimitedStringList();

    @NonNull
    @Override
    public List<String> getItems() {
        // The delegate's list is returned when present and a null becomes a new empty list, so
        // callers never receive null.
        List<String> items = delegate.getItems();
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @NonNull
    @Override
    public List<String> getValues() {
        List<String> values = delegate.getValues();
        if (values == null) {
            values = new ArrayList<>();
        }
        return values;
    }

    @Override
    public void setItems(String... items) {
        delegate.setItems(items);
    }

    @Override
    public String joinItems() {
        return delegate.joinItems();
    }

}
