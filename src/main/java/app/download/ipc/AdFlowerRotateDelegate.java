/*
 * Swaps a view between a default icon (rootView) and an ad container (adContainer) by flipping
 * parentView with a FlipAnimator, and keeps reloading ad material. Reloads are started by a timer,
 * by user touches, by the screen turning on and by clicks on the ad's close image. loadAd requests
 * material. On success it stores the material, sets adVisible and calls showMaterial. showMaterial
 * records a show, creates a main-looper Handler that calls back into this object, binds the
 * material into a new view inside adContainer and may queue MSG_SHOW. From then on handleMessage
 * alternates MSG_SHOW and MSG_HIDE, and screen events only arrive after register().
 */
package app.download.ipc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltedex.business.func.carrack.BBaseMaterialViewCompat;
import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IMaterial;
import com.eldedor.android.mediation.api.OnMaterialClickListener;
import com.eldedor.android.mediation.api.OnMaterialCloseListener;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.UUID;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 广告漂浮图标（Flower）控制代理类
 *
 * <p>负责管理广告加载、展示、刷新逻辑，并协调 UI 层（FlipAnimator、RatioPageLayout等）。
 * 同时监听屏幕状态变化以刷新或隐藏广告。
 *
 * 注意：该类使用 Handler 机制定时刷新广告。
 */
public final class AdFlowerRotateDelegate implements Handler.Callback, ScreenReceiver.ScreenStateListener {
    /** 上下文，用于注册广播 */
    private final Context context;

    /** 广告隐藏时显示的默认图标视图 */
    private final View rootView;

    /** 广告内容展示容器 */
    private final LinearLayout adContainer;

    /** Flower 图标所在的父布局，用于翻转动画 */
    private final View parentView;

    /** 消息标识：显示广告 */
    private final int MSG_SHOW = 200;
    /** 消息标识：隐藏广告并刷新 */
    private final int MSG_HIDE = 201;

    /** 发送 MSG_SHOW 前的延迟时间（毫秒） */
    private final long hideDelayMillis = 70000;
    /** 处理 MSG_SHOW 后发送 MSG_HIDE 的延迟时间（毫秒） */
    private final long showDelayMillis = 10000;

    /** 两次刷新广告之间的最小时间间隔（毫秒） */
    private final long minRefreshIntervalMillis = 300;

    /** Flower Popup 动画控制器（FlipAnimator 实现翻面动画） */
    private FlipAnimator flowerPopup;

    /** 广播接收器管理，用于监听屏幕开/关状态 */
    private ScreenReceiver eventRegistry = new ScreenReceiver();

    /** Handler，用于消息延迟/刷新控制 */
    private Handler handler;

    /** 上次触发广告刷新的时间戳 */
    private long lastTouchTime;

    /** 是否已加载到可展示的广告素材 */
    private boolean adVisible;

    /** 当前请求 ID，用于广告请求追踪 */
    private String requestId;

    /** 当前广告素材对象 */
    private IEmbeddedMaterial adMaterial;

    /**
     * Only stores the references; nothing is loaded, scheduled or registered until register(),
     * onUserTouch, a screen event or a direct loadAd call starts it.
     */
    public AdFlowerRotateDelegate(
            @NonNull Context context,
            @NonNull View rootView,
            @NonNull LinearLayout adContainer,
            @NonNull View parentView
    ) {
        Preconditions2.checkParameterNotNull(context, StringCrypto.decryptString(""));
        Preconditions2.checkParameterNotNull(rootView, StringCrypto.decryptString(""));
        Preconditions2.checkParameterNotNull(adContainer, StringCrypto.decryptString(""));
        Preconditions2.checkParameterNotNull(parentView, StringCrypto.decryptString(""));
        // The context is used only by register() to attach the screen receiver; the three views
        // are shared by the flip animator and the ad binding.
        this.context = context;
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.parentView = parentView;
    }

    /**
     * These static accessors let the anonymous load callback and AdViewClickListener read and
     * write the private state; loadAd's callback reaches the private showMaterial through
     * showMaterialOf.
     */
    @Nullable
    public static final String getRequestId(AdFlowerRotateDelegate delegate) {
        return delegate.requestId;
    }

    public static final void setHandler(AdFlowerRotateDelegate delegate, @Nullable Handler handler) {
        delegate.handler = handler;
    }

    public static final void setAdMaterial(AdFlowerRotateDelegate delegate, @Nullable IEmbeddedMaterial adMaterial) {
        delegate.adMaterial = adMaterial;
    }

    public static final void showMaterialOf(AdFlowerRotateDelegate delegate, @NonNull IEmbeddedMaterial material,
                                            @Nullable Integer adId, boolean scheduleNext) {
        delegate.showMaterial(material, adId, scheduleNext);
    }

    public static final void setRequestId(AdFlowerRotateDelegate delegate, @Nullable String requestId) {
        delegate.requestId = requestId;
    }

    public static final void setAdVisible(AdFlowerRotateDelegate delegate, boolean adVisible) {
        delegate.adVisible = adVisible;
    }

    @Nullable
    public static final Handler getHandler(AdFlowerRotateDelegate delegate) {
        return delegate.handler;
    }

    @Nullable
    public static final IEmbeddedMaterial getAdMaterial(AdFlowerRotateDelegate delegate) {
        return delegate.adMaterial;
    }

    public static final boolean isAdVisible(AdFlowerRotateDelegate delegate) {
        return delegate.adVisible;
    }

    @NonNull
    public static final View getRootView(AdFlowerRotateDelegate delegate) {
        return delegate.rootView;
    }

    /**
     * 消息处理回调
     * <p>处理广告显示与隐藏的消息，驱动翻转动画与广告加载逻辑。</p>
     */
    @Override
    public boolean handleMessage(@Nullable Message msg) {
        // A null message gives a null type, so it matches neither branch and the method returns
        // false as unhandled.
        Integer msgType = msg != null ? msg.what : null;
        // 显示广告
        if (msgType != null && msgType == MSG_SHOW) {
            // ensurePopup flips only while adVisible is true, so the timer keeps cycling even with
            // no loaded material but the view then stays on the icon.
            ensurePopup();
            if (handler != null) {
                // showDelayMillis (10 000 ms) is the time before MSG_HIDE, and the other branch
                // waits hideDelayMillis (70 000 ms) before the next MSG_SHOW; together they form a
                // repeating 80-second cycle.
                handler.sendEmptyMessageDelayed(MSG_HIDE, showDelayMillis);
            }
            LogUtils2.info(StringCrypto.decryptString(""));
            return true;
        }
        // 隐藏广告
        if (msgType != null && msgType == MSG_HIDE) {
            ensurePopup();
            // Passing false stops showMaterial from queuing its own MSG_SHOW, so the next MSG_SHOW
            // comes from the send just below.
            loadAd(false);
            if (handler != null) {
                handler.sendEmptyMessageDelayed(MSG_SHOW, hideDelayMillis);
            }
            LogUtils2.info(StringCrypto.decryptString(""));
            return true;
        }
        // Any other message type is left to other callbacks.
        return false;
    }

    /**
     * 加载广告内容
     *
     * <p>生成新的请求 ID 并请求广告素材，在加载结果回调中上报事件</p>
     */
    public final void loadAd(final boolean scheduleNext) {
        // A new UUID per load groups the request, failure, show, click and close records of one
        // attempt; the callbacks read the field when they run.
        requestId = UUID.randomUUID().toString();
        // 9 is also the ID showMaterial uses when the callback delivers no ad ID.
        AdConfigProvider.AdLoadCallback.load(
                9,
                new AdConfigProvider.AdLoadCallback() {
                    /**
                     * 加载空素材/失败回调
                     * @param adId 广告类型 ID
                     */
                    @Override
                    public void onLoadFailed(@Nullable final Integer adId) {
                        // With a null adId nothing is reported or recorded, but adVisible is still
                        // cleared so ensurePopup stops flipping.
                        if (adId != null) {
                            AnalyticsReporter.reportValue(adId);
                            AppContext.getAdTracker().recordRequest(adId, requestId);
                            // A failure is logged as a request followed by a failure under the
                            // same requestId.
                            AppContext.getAdTracker().recordFailure(adId, requestId);
                        }
                        adVisible = false;
                        LogUtils2.info(StringCrypto.decryptString(""));
                    }

                    /**
                     * 获取到广告素材回调
                     */
                    @Override
                    public void onMaterialLoaded(@NonNull IEmbeddedMaterial material,@Nullable Integer adId) {
                        Preconditions2.checkParameterNotNull(material, StringCrypto.decryptString(""));
                        if (adId != null) {
                            AnalyticsReporter.reportValue(adId);
                            AppContext.getAdTracker().recordRequest(adId, requestId);
                        }
                        LogUtils2.info(StringCrypto.decryptString(""));
                        // Material and adVisible are set before showing, so ensurePopup and
                        // showAdIfReady see them even when showMaterial returns early with the
                        // screen off.
                        adMaterial = material;
                        adVisible = true;
                        // scheduleNext passes straight through from loadAd and decides whether
                        // showMaterial queues MSG_SHOW.
                        showMaterialOf(AdFlowerRotateDelegate.this, material, adId, scheduleNext);
                    }
                }
        );
    }

    /**
     * 展示广告素材
     *
     * <p>负责素材点击、关闭回调管理，UI 展示与自动刷新逻辑。</p>
     */
    private final void showMaterial(IEmbeddedMaterial material, Integer adId, boolean scheduleNext) {
        boolean isInteractive = SystemInfoUtil.isScreenInteractive(AppContext.getAppContext());
        // With the screen not interactive nothing is recorded or bound and no handler is created,
        // so this load queues no timer message.
        if (!isInteractive) {
            return;
        }
        // Example: the callback passes adId null, so resolvedId becomes 9, the same value loadAd
        // requested with.
        final int resolvedId;
        if (adId != null) {
            resolvedId = adId;
        } else {
            resolvedId = 9;
        }
        AppContext.getAdTracker().recordShow(resolvedId, requestId, null);
        // Every show replaces the handler field with a new main-looper Handler that routes to
        // handleMessage; later removeCallbacksAndMessages calls act on this newest instance.
        handler = new Handler(Looper.getMainLooper(), (Handler.Callback) this);
        RatioPageLayout adLayout = new RatioPageLayout();
        BBaseMaterialViewCompat adView = new BBaseMaterialViewCompat(adContainer.getContext());
        // 广告点击回调
        material.setOnMaterialClickListener(new OnMaterialClickListener() {
                                                @Override
                                                public void onMaterialClick() {
                                                    // resolvedId is fixed at show time, while requestId
                                                    // is read when the click happens, so a reload in
                                                    // between reports the newer request ID.
                                                    AppContext.getAdTracker().recordClick(resolvedId, requestId, null);
                                                    AdConfigProvider.AdLoadCallback.notifyAdClicked();
                                                }
                                            }
        );
        // 广告关闭回调
        material.setOnMaterialCloseListener(new OnMaterialCloseListener() {
                                                @Override
                                                public void onMaterialClose() {
                                                    AppContext.getAdTracker().recordClose(resolvedId, requestId, null);
                                                }
                                            }
        );
        // The container is made visible, then attachCompatView empties it and adds the new view
        // before the material is bound.
        adContainer.setVisibility(View.VISIBLE);
        attachCompatView(adView);
        adView.bindMaterial((ICustomMaterialView) adLayout, material);
        // The ImageView with id o3 inside the bound view gets an AdViewClickListener; clicking it
        // hides the ad, releases the material and starts a new load.
        ImageView adCloseView = (ImageView) adView.findViewById(R.id.o3);
        adCloseView.setOnClickListener(new AdViewClickListener(this));
        // Only loads with scheduleNext true (touch, screen on, close click) queue MSG_SHOW here
        // after 70 000 ms, which starts the show/hide cycle in handleMessage.
        if (scheduleNext) {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(MSG_SHOW, hideDelayMillis);
                return;
            }
        }
    }

    /**
     * 挂载广告视图到容器中
     * <p>确保 adContainer 只包含最新的 BBaseMaterialViewCompat 素材视图。</p>
     */
    private final void attachCompatView(BBaseMaterialViewCompat adView) {
        if (adView == null) {
            return;
        }
        // An Android view may have only one parent, so any existing parent gives it up before the
        // view is added below.
        ViewParent parent = adView.getParent();
        if (parent != null) {
            ((LinearLayout) parent).removeView((View) adView);
        }
        if (adContainer == null) {
            return;
        }
        // Clearing first keeps exactly one material view in the container; MATCH_PARENT in both
        // directions makes it fill the container.
        adContainer.removeAllViews();
        adContainer.addView((View) adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 翻转动画管理
     *
     * <p>控制 rootView 与 adContainer 的翻转动画。</p>
     */
    private final void ensurePopup() {
        // Without loaded material no flip happens, so the icon stays in front.
        if (!adVisible) {
            return;
        }
        // The animator is built on the first flip and reused afterwards, with rootView as the
        // front face and adContainer as the back.
        if (flowerPopup == null) {
            FlipAnimator.Builder builder = new FlipAnimator.Builder(parentView.getContext());
            flowerPopup = builder.setFlipView(parentView).setFrontView(rootView).setBackView((View) adContainer).build();
        }
        if (flowerPopup != null) {
            flowerPopup.flip();
        }
    }

    /**
     * 隐藏广告内容
     */
    public final void hideAd() {
        // Only the container is hidden; handler messages, the material and the flip state are left
        // as they are.
        adContainer.setVisibility(View.GONE);
    }

    /**
     * 显示已经准备好的广告
     */
    public final void showAdIfReady() {
        // Shows the container again only for stored material that has not expired; otherwise its
        // visibility is not touched.
        if (adVisible && adMaterial != null) {
            IEmbeddedMaterial temp = adMaterial;
            if (temp != null && (!temp.isExpired())) {
                adContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 释放广告及 Handler 资源
     *
     * <p>主动调用广告控制器释放素材。</p>
     */
    public final void releaseAd() {
        // Clearing adVisible stops ensurePopup from flipping before the material is handed to the
        // material controller; adMaterial keeps its reference, but showAdIfReady now fails on
        // adVisible.
        if (adMaterial != null) {
            adVisible = false;
            MaterialController controller = AppContext.getMaterialController();
            IEmbeddedMaterial material = adMaterial;
            if (material == null) {
                Intrinsics.throwNpe();
            }
            controller.onMaterialReady((IMaterial) material);
        }
        // Removing all messages stops the show/hide cycle, and nulling the field makes every
        // scheduling send skip until a later showMaterial creates a new handler.
        if (handler != null) {
            Handler temp = handler;
            if (temp != null) {
                temp.removeCallbacksAndMessages((Object) null);
            }
            handler = (Handler) null;
        }
    }

    /**
     * 显示默认 Flower 图标
     *
     * <p>重置翻转动画状态，移除 Handler 消息。</p>
     */
    public final void showFlower() {
        // Unlike releaseAd, this keeps the handler object, material and adVisible and only empties
        // the message queue, so showAdIfReady can bring the ad back.
        hideAd();
        AdFlowerRotateDelegate.getRootView(this).setVisibility(View.VISIBLE);
        if (handler != null) {
            Handler temp = handler;
            if (temp != null) {
                temp.removeCallbacksAndMessages((Object) null);
            }
        }
        // Resetting the animator after the icon is forced visible keeps its state in line with the
        // face now showing.
        if (flowerPopup != null) {
            FlipAnimator temp = flowerPopup;
            if (temp != null) {
                temp.reset();
            }
        }
    }

    /**
     * 触发广告刷新
     *
     * <p>距上次调用超过 minRefreshIntervalMillis 时清除 Handler 消息并重新加载广告。</p>
     */
    public final void onUserTouch() {
        long currentTime = System.currentTimeMillis();
        // lastTouchTime is updated on every call, so a touch within 300 ms of the previous one
        // never reloads; for example, touches at t, t+200, t+450 and t+800 ms reload only at t and
        // t+800.
        if (currentTime - lastTouchTime > minRefreshIntervalMillis) {
            // Old timers are cleared on the current handler before the reload, so they cannot fire
            // alongside the cycle the new load starts.
            if (handler != null) {
                Handler temp = handler;
                if (temp != null) {
                    temp.removeCallbacksAndMessages((Object) null);
                }
            }
            loadAd(true);
        }
        lastTouchTime = currentTime;
    }

    /**
     * 屏幕状态回调
     * <p>隐藏广告、显示图标，重置翻转动画并清除 Handler 消息。</p>
     */
    @Override
    public void onScreenOff() {
        // On screen off the icon returns and pending messages are dropped, while the loaded
        // material is kept.
        showFlower();
    }

    /**
     * 屏幕状态回调
     * <p>隐藏广告、显示图标，重置翻转动画并清除 Handler 消息，然后重新加载广告。</p>
     */
    @Override
    public void onScreenOn() {
        // Repeats showFlower's steps, resetting the animator before clearing messages, then loads
        // with scheduleNext true so a new cycle starts once material arrives.
        hideAd();
        AdFlowerRotateDelegate.getRootView(this).setVisibility(View.VISIBLE);
        if (flowerPopup != null) {
            FlipAnimator temp = flowerPopup;
            if (temp != null) {
                temp.reset();
            }
        }
        if (handler != null) {
            Handler temp = handler;
            if (temp != null) {
                temp.removeCallbacksAndMessages((Object) null);
            }
        }
        loadAd(true);
    }

    /**
     * 注册屏幕事件监听
     */
    public final void register() {
        // The listener is set before the receiver is registered with the stored context;
        // unregister clears it before unregistering.
        eventRegistry.setListener((ScreenReceiver.ScreenStateListener) this);
        eventRegistry.register(this.context);
    }

    /**
     * 取消注册屏幕事件监听
     */
    public final void unregister() {
        eventRegistry.setListener((ScreenReceiver.ScreenStateListener) null);
        eventRegistry.unregister();
    }
}
