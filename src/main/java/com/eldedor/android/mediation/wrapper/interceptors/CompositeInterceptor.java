package com.eldedor.android.mediation.wrapper.interceptors;

import com.eldedor.android.mediation.wrapper.Interceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Several interceptors as one: a show is allowed only when each allows it; the first refusal's
 * reason is given.
 */
public final class CompositeInterceptor implements Interceptor {
    private final List<Interceptor> interceptors = new ArrayList<>();

    public void add(Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    public void remove(Interceptor interceptor) {
        interceptors.remove(interceptor);
    }

    public void addAll(List<? extends Interceptor> list) {
        interceptors.addAll(list);
    }

    @Override
    public void opportunity() {
        for (Interceptor i : new ArrayList<>(interceptors)) {
            i.opportunity();
        }
    }

    @Override
    public String canImpression() {
        for (Interceptor i : new ArrayList<>(interceptors)) {
            String status = i.canImpression();
            if (!CHECK_SHOW_STATUS_SUCCESS.equals(status)) {
                return status;
            }
        }
        return CHECK_SHOW_STATUS_SUCCESS;
    }

    @Override
    public void impression() {
        for (Interceptor i : new ArrayList<>(interceptors)) {
            i.impression();
        }
    }
}
