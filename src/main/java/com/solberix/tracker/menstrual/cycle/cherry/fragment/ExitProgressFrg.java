/*
 * Shows the same fixed layout as ExitFrg but schedules nothing, and instances are created through
 * the static FACTORY. findCachedView memoizes findViewById results by id in a lazily created map.
 * onDestroyView empties that map, so lookups made after a new view is created search the new view
 * instead of returning views from the destroyed one.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import app.download.ipc.PageTrackingMarker;
import app.download.ipc.StringCrypto;
import kotlin.jvm.internal.Intrinsics;

@PageTrackingMarker
public final class ExitProgressFrg extends Fragment {
    public static final Factory FACTORY = new Factory(null);
    private HashMap viewCache;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Throws a NullPointerException if inflater is null, which enforces the @NonNull contract
        // at runtime.
        Intrinsics.checkNotNullParameter(inflater, StringCrypto.decryptString(""));
        return inflater.inflate(R.layout.k9, container, false);
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The int id is autoboxed as the map key. A null result from findViewById is stored too,
        // but get still returns null for it, so the lookup is simply repeated next time.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            // Before onCreateView or after the view is destroyed there is nothing to search, so
            // null is returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * This public constructor builds FACTORY; the marker argument is ignored.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @NonNull
        public final ExitProgressFrg newInstance() {
            return new ExitProgressFrg();
        }
    }
}
