/*
 * Feeds Orange remote configuration into the settings held by AwcnConfig, TransferConfig,
 * StrategyConfig and the thread pool factory. A static class probe sets enabled once. When it is
 * false, register, unRegister and getConfig only log a warning, and getConfig returns null.
 * register subscribes a ConfigUpdateListener to one namespace and then makes one getConfig call
 * whose result is discarded. On an update for the watched namespace, onConfigUpdate reads each key
 * through getConfig and passes the parsed value to its setter. Each read sits in its own try
 * block, so one bad value skips only that setting.
 */
package anet.channel.config;

import android.text.TextUtils;

import anet.channel.AwcnConfig;
import anet.channel.strategy.StrategyConfig;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;

import com.taobao.orange.OrangeConfig;

import app.download.ipc.ConnectionObserver;
import app.download.ipc.StringCrypto;
import app.download.ipc.TransferConfig;

public class OrangeConfigManager implements ConnectionObserver {

    private static boolean enabled;
    static {
        try {
            Class.forName(StringCrypto.decryptString(""));
            enabled = true;
        } catch (Exception e) {
            enabled = false;
        }
    }

    @Override
    public void register() {
        if (!enabled) {
            ALog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null);
            return;
        }
        try {
            OrangeConfig.getInstance().registerListener(new String[]{StringCrypto.decryptString("")},
                new ConfigUpdateListener(this));
            getConfig(StringCrypto.decryptString(""), StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        } catch (Exception e) {
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, e, new Object[0]);
        }
    }

    @Override
    public void unRegister() {
        // Unlike register, this path has no try block, so an exception from OrangeConfig reaches
        // the caller.
        if (!enabled) {
            ALog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null);
            return;
        }
        OrangeConfig.getInstance().unregisterListener(new String[]{StringCrypto.decryptString("")});
    }

    @Override
    public String getConfig(String... args) {
        if (!enabled) {
            ALog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null);
            return null;
        }
        try {
            // The first three elements of args are passed as namespace, key and default value.
            // With fewer elements, ArrayIndexOutOfBoundsException is thrown, caught and logged,
            // and the method returns null.
            return OrangeConfig.getInstance().getConfig(args[0], args[1], args[2]);
        } catch (Exception e) {
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, e);
        }
        return null;
    }

    @Override
    public void onConfigUpdate(String ns) {

        // Updates for any other namespace are ignored.
        if (StringCrypto.decryptString("").equals(ns)) {
            ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, StringCrypto.decryptString(""), ns);

            try {
                // Boolean.valueOf returns false for null and for any text other than a
                // case-insensitive "true". So a missing value, including getConfig's null when
                // disabled, sets the flag to false instead of leaving it unchanged.
                boolean enable = Boolean.valueOf(getConfig(ns, StringCrypto.decryptString(""), StringCrypto.decryptString("")));
                StrategyConfig.Holder.INSTANCE.setEnabled(enable);
            } catch (Exception e) {
            }

            try {
                TransferConfig.setSslCheckEnabled(Boolean.valueOf(getConfig(ns, StringCrypto.decryptString(""), StringCrypto.decryptString(""))));
            } catch (Exception e) {
            }

            try {
                TransferConfig.setDebugEnabled(Boolean.valueOf(getConfig(ns, StringCrypto.decryptString(""), StringCrypto.decryptString(""))));
            } catch (Exception e) {
            }

            try {
                // With a null default, an absent key yields null and the timestamp keeps its
                // value. A non-numeric value makes Long.valueOf throw, and the setting is skipped.
                String ts = getConfig(ns, StringCrypto.decryptString(""), null);
                if (ts != null) {
                    TransferConfig.setLastSavedTimestamp(Long.valueOf(ts));
                }
            } catch (Exception e) {
            }

            try {
                AwcnConfig.setHttpsSniEnable(Boolean.valueOf(getConfig(ns, StringCrypto.decryptString(""), StringCrypto.decryptString(""))));
            } catch (Exception e) {
            }

            try {
                AwcnConfig.setAccsSessionCreateForbiddenInBg(Boolean.valueOf(getConfig(ns, StringCrypto.decryptString(""), StringCrypto.decryptString(""))));
            } catch (Exception e) {
            }

            try {
                // Integer.valueOf throws NumberFormatException on null, so a missing value leaves
                // the old timeout in place. For example, "3000" passes 3000.
                TransferConfig.setRequestTimeoutMs(Integer.valueOf(getConfig(ns, StringCrypto.decryptString(""), StringCrypto.decryptString(""))));
            } catch (Exception e) {
            }

            try {
                String isEnable = getConfig(ns, StringCrypto.decryptString(""), null);
                // Unlike the plain Boolean reads, entries guarded this way are applied only when
                // present and non-empty, so an absent key keeps the current value instead of
                // forcing false.
                if (!TextUtils.isEmpty(isEnable)) {
                    TransferConfig.setWarmupEnabled(Boolean.valueOf(isEnable));
                }
            } catch (Exception e) {
            }

            try {
                // No emptiness check is made here, so null reaches the parser when the key is
                // absent.
                TransferConfig.parsePrimaryHostPathRules(getConfig(ns, StringCrypto.decryptString(""), null));
            } catch (Exception e) {
            }

            try {
                String hostRegex = getConfig(ns, StringCrypto.decryptString(""), null);
                if (!TextUtils.isEmpty(hostRegex)) {
                    TransferConfig.addDispatchHosts(hostRegex);
                }
            } catch (Exception e) {
            }

            try {
                AwcnConfig.setHorseRaceEnable(Boolean.valueOf(getConfig(ns, StringCrypto.decryptString(""), StringCrypto.decryptString(""))));
            } catch (Exception e) {
            }

            try {
                AwcnConfig.setTnetHeaderCacheEnable(Boolean.valueOf(getConfig(ns, StringCrypto.decryptString(""), StringCrypto.decryptString(""))));
            } catch (Exception e) {
            }

            try {
                String isEnable = getConfig(ns, StringCrypto.decryptString(""), null);
                if (!TextUtils.isEmpty(isEnable)) {
                    AwcnConfig.setQuicEnable(Boolean.valueOf(isEnable));
                }
            } catch (Exception e) {
            }

            try {
                TransferConfig.setCookieEnabled(Boolean.valueOf(getConfig(ns, StringCrypto.decryptString(""), StringCrypto.decryptString(""))));
            } catch (Exception e) {
            }

            try {
                String isEnable = getConfig(ns, StringCrypto.decryptString(""), null);
                if (!TextUtils.isEmpty(isEnable)) {
                    TransferConfig.setBackgroundEnabled(Boolean.valueOf(isEnable));
                }
            } catch (Exception e) {
            }

            try {
                String timeout = getConfig(ns, StringCrypto.decryptString(""), null);
                if (!TextUtils.isEmpty(timeout)) {
                    int to = Integer.valueOf(timeout);
                    // Negative values are clamped to zero: "-500" becomes 0, and "2000" stays
                    // 2000. A non-integer string throws and is skipped.
                    TransferConfig.setTimeoutMillis(to < 0? 0: to);
                }
            } catch (Exception e) {
            }

            try {
                String size = getConfig(ns, StringCrypto.decryptString(""), null);
                if (!TextUtils.isEmpty(size)) {
                    // The size goes to the factory unchecked, so zero or negative values are
                    // passed as given.
                    ThreadPoolExecutorFactory.setNormalExecutorPoolSize(Integer.valueOf(size));
                }
            } catch (Exception e) {
            }

            try {
                String isEnable = getConfig(ns, StringCrypto.decryptString(""), null);
                if (!TextUtils.isEmpty(isEnable)) {
                    AwcnConfig.setIdleSessionCloseEnable(Boolean.valueOf(isEnable));
                }
            } catch (Exception e) {
            }

            try {
                String hosts = getConfig(ns, StringCrypto.decryptString(""), null);
                if (!TextUtils.isEmpty(hosts)) {
                    // The host text is handed over as it is, and parsing happens in
                    // TransferConfig.
                    TransferConfig.parseHostWhitelist(hosts);
                }
            } catch (Exception e) {
            }

            try {
                String hosts = getConfig(ns, StringCrypto.decryptString(""), null);
                if (!TextUtils.isEmpty(hosts)) {
                    AwcnConfig.registerPresetSessions(hosts);
                }
            } catch (Exception e) {
            }

            try {
                String isEnable = getConfig(ns, StringCrypto.decryptString(""), null);
                if (!TextUtils.isEmpty(isEnable)) {
                    AwcnConfig.setIpv6BlackListEnable(Boolean.valueOf(isEnable));
                }
            } catch (Exception e) {
            }

            try {
                String ttl = getConfig(ns, StringCrypto.decryptString(""), null);
                if (!TextUtils.isEmpty(ttl)) {
                    // The value is parsed as a long. For example, "86400000" passes 86400000, and
                    // a non-numeric value is skipped by the catch.
                    AwcnConfig.setIpv6BlackListTtl(Long.valueOf(ttl));
                }
            } catch (Exception e) {
            }

            try {
                String hosts = getConfig(ns, StringCrypto.decryptString(""), null);
                if (!TextUtils.isEmpty(hosts)) {
                    TransferConfig.parseSecondaryHostPathRules(hosts);
                }
            } catch (Exception e) {
            }

            try {
                String isEnable = getConfig(ns, StringCrypto.decryptString(""), null);
                if (!TextUtils.isEmpty(isEnable)) {
                    // Every catch in this method, including this one, swallows the exception
                    // without logging. A malformed value leaves no trace beyond the unchanged
                    // setting.
                    TransferConfig.setDispatchEnabled(Boolean.valueOf(isEnable));
                }
            } catch (Exception e) {
            }
        }
    }



}
