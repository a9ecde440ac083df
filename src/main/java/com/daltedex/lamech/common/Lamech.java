/*
 * Holds the process-wide platform, preference and SDK objects behind static getters. It starts
 * with the Dummy implementations, so the getters return an object even before any init method has
 * run. The instance methods initSDK, initPlatform and initPreference replace those objects on the
 * singleton. Context lookups go through whichever SDK object is current, so initSDK has to run
 * before getContext can return a real context.
 */
package com.daltedex.lamech.common;

import android.content.Context;

import com.daltedex.lamech.common.platform.IPlatform;
import com.daltedex.lamech.common.platform.IPreference;
import com.daltedex.lamech.common.platform.LamechSDK;
import com.daltedex.lamech.common.platform.impl.DummyPlatform;
import com.daltedex.lamech.common.platform.impl.DummyPreference;
import com.daltedex.lamech.common.platform.impl.DummySDK;

public class Lamech {

    private IPlatform platform = new DummyPlatform();
    private IPreference preference = new DummyPreference();
    private LamechSDK sdk = new DummySDK();

    /**
     * Private constructor (Singleton)
     */
    private Lamech() {
    }

    /**
     * Singleton
     */
    static class SingletonHolder {
        /**
         * Lazy-holder idiom: the instance is created when SingletonHolder is first touched, and
         * JVM class initialization guarantees that happens only once.
         */
        private static Lamech INSTANCE = new Lamech();

        private SingletonHolder() {
        }
    }

    /**
     * @return the singleton
     */
    public static Lamech getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static IPlatform getPlatform() {
        return SingletonHolder.INSTANCE.platform;
    }

    public static IPreference getPreference() {
        return SingletonHolder.INSTANCE.preference;
    }

    public static LamechSDK getSDK() {
        return SingletonHolder.INSTANCE.sdk;
    }

    public static Context getContext() {
        return SingletonHolder.INSTANCE.sdk.getContext();
    }

    /**
     * This returns true only once the current SDK object reports a non-null context. It does not
     * check whether the platform or the preference object has been replaced.
     */
    public static boolean isInitialized() {
        return SingletonHolder.INSTANCE.sdk.getContext() != null;
    }

    /**
     * This replaces the SDK object for all later static calls, including getContext and
     * isInitialized.
     */
    public void initSDK(LamechSDK sdk) {
        this.sdk = sdk;
    }

    public void initPlatform(IPlatform platform) {
        this.platform = platform;
    }

    public void initPreference(IPreference preference) {
        this.preference = preference;
    }

}
