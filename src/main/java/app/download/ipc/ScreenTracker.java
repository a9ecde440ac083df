/*
 * Turns view and dialog clicks into click reports for a lazily obtained PageTracker. For a view
 * click, trackViewClick builds a key from the view class's screen name and the part of its view
 * path from '#'. It then swaps in an alias when an alias key equals the path or its normalized
 * pattern matches it. A click is dropped when its path and label equal the last ones within 50 ms.
 * trackDialogClick applies the same duplicate check to a key built from the dialog class and
 * button index. Both return early until LaunchManager reports initialization, and both share the
 * last id, label and time fields. One instance is kept through Holder.
 */
package app.download.ipc;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

import android.content.DialogInterface;
import android.view.View;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.TypeCastException;

/**
 * 页面跟踪器
 */
public final class ScreenTracker {
    // delegated property
    static final KProperty[] delegatedProperties = {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScreenTracker.class), StringCrypto.decryptString(""), StringCrypto.decryptString("")))
    };
    /**
     * Written only through setInstance. It is volatile so that Holder's unlocked first read sees a
     * value another thread wrote under the lock.
     */
    private static volatile ScreenTracker instance;
    /**
     * Entry point for the shared instance; Holder.getInstance creates it on first use.
     */
    public static final Holder holder = new Holder(null);
    /**
     * Wall-clock milliseconds of the last reported click, checked against the 50 ms window.
     */
    private long lastEventTime;
    /**
     * Resolves PageTracker.companion.getInstance() once, on the first getTracker call.
     */
    private final Lazy tracker$delegate;

    /**
     * Alias table. Each trimmed key is matched against the view path, either exactly ignoring case
     * or as a normalized case-insensitive regex. The trimmed value then becomes the label.
     */
    @NotNull
    private Map<String, String> aliases;
    @NotNull
    private String lastEventLabel;
    /**
     * View path, or dialog class plus index, of the last reported click; empty until the first
     * one.
     */
    @NotNull
    private String lastEventId;

    @NotNull
    public Map<String, String> getAliases() {
        return this.aliases;
    }

    /**
     * Replaces the whole table. Entries are tried in the map's iteration order, so when several
     * keys match, the first one iterated wins.
     */
    public void setAliases(@NotNull Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, StringCrypto.decryptString(""));
        this.aliases = map;
    }

    public static void setInstance(ScreenTracker screenTracker) {
        instance = screenTracker;
    }

    public static ScreenTracker getInstance() {
        return instance;
    }

    /**
     * The PageTracker is not fetched here; the lazy delegate defers that to the first report.
     */
    public ScreenTracker() {
        this.tracker$delegate = LazyKt.lazy((Function0<PageTracker>) () -> PageTracker.companion.getInstance());
        // Starts with one pair in a mutable map. getAliases returns this same map, so callers can
        // also add entries in place.
        this.aliases = MapsKt.mutableMapOf(TuplesKt.to(StringCrypto.decryptString(""), StringCrypto.decryptString("")));
        // 最后事件的标签
        this.lastEventLabel = "";
        // 上次事件的事件 ID
        this.lastEventId = "";
    }

    public void setLastEventLabel(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringCrypto.decryptString(""));
        // 上次事件的标签
        this.lastEventLabel = str;
    }

    @NotNull
    public String getLastEventLabel() {
        return this.lastEventLabel;
    }

    @NotNull
    public String getLastEventId() {
        return this.lastEventId;
    }

    public void setLastEventId(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringCrypto.decryptString(""));
        this.lastEventId = str;
    }

    public void setLastEventTime(long j) {
        this.lastEventTime = j;
    }

    public long getLastEventTime() {
        return this.lastEventTime;
    }

    //点击
    public void trackViewClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, StringCrypto.decryptString(""));
        //框架初始化检查
        if (!LaunchManager.isInitialized()) {
            return;
        }

        // The view path serves both as the duplicate id and as the text that alias keys are
        // matched against.
        String viewPath = ViewPathHelper.getViewPath(view);
        LogUtil4.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + viewPath);
        // A null path throws here, after it has already been logged.
        Intrinsics.checkNotNullExpressionValue(viewPath, StringCrypto.decryptString(""));
        // 键 = 视图类名 + 路径中从 '#' 起的部分
        String name = getScreenName(view.getClass());
        // For example, screen name LoginButton and path a/b#submit give key LoginButton#submit. A
        // path without '#' gives just LoginButton.
        String key = name + (StringsKt.contains((CharSequence) viewPath, '#', false) ?
                viewPath.substring(StringsKt.indexOf((CharSequence) viewPath, '#', 0, false)) : "");

        // 在别名表中查找：路径相同（忽略大小写）或匹配别名键的正则时使用别名，否则使用键
        String label = key;
        for (Map.Entry<String, String> entry : this.aliases.entrySet()) {
            String entryKey = entry.getKey();
            // A null key or value throws TypeCastException, which ends the call without a report.
            if (entryKey == null) {
                throw new TypeCastException(StringCrypto.decryptString(""));
            }
            String trim = StringsKt.trim((CharSequence) entryKey).toString();
            String value = entry.getValue();
            if (value == null) {
                throw new TypeCastException(StringCrypto.decryptString(""));
            }
            String trim2 = StringsKt.trim((CharSequence) value).toString();

            if (StringsKt.equals(trim, viewPath, true)) {
                label = trim2;
                break;
            }

            // containsMatchIn accepts a match anywhere in the path, not only the whole path. A key
            // that normalizes to an invalid pattern makes Regex throw.
            Regex keyPattern = new Regex(normalizeName(trim), RegexOption.IGNORE_CASE);
            if (keyPattern.containsMatchIn(viewPath)) {
                label = trim2;
                break;
            }
        }

        long currentTimeMillis = System.currentTimeMillis();

        // 50 毫秒内的重复点击不再上报
        if ((Intrinsics.areEqual(viewPath, this.lastEventId) && Intrinsics.areEqual(label, this.lastEventLabel)) && Math.abs(currentTimeMillis - this.lastEventTime) < 50) {
            return;
        }

        // State changes only for clicks that are reported, so the window always measures from the
        // last sent click.
        this.lastEventId = viewPath;
        this.lastEventLabel = label;
        this.lastEventTime = currentTimeMillis;

        LogUtil4.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + label);
        // Mask 4 sends null as the third click argument.
        PageEventSink.DefaultImpls.onClick(getTracker(), label, viewPath, null, 4, null);
    }

    //对话框内点击事件跟踪
    public void trackDialogClick(@NotNull DialogInterface dialogInterface, int i) {

        Intrinsics.checkNotNullParameter(dialogInterface, StringCrypto.decryptString(""));
        // 如果没有初始化就跳出
        if (!LaunchManager.isInitialized()) {
            return;
        }

        // The label is the dialog class's screen name, with no alias lookup. The id appends a
        // fixed string and the button index i, so different buttons of one dialog are not treated
        // as duplicates.
        String key = getScreenName(dialogInterface.getClass());
        String str2 = getScreenName(dialogInterface.getClass()) + StringCrypto.decryptString("") + String.valueOf(i);

        long currentTimeMillis = System.currentTimeMillis();
        // This is the same 50 ms rule as for view clicks. Because the fields are shared with view
        // clicks, a dialog click right after a view click has a different id and is sent.
        if ((Intrinsics.areEqual(str2, this.lastEventId) && Intrinsics.areEqual(key, this.lastEventLabel)) && Math.abs(currentTimeMillis - this.lastEventTime) < 50) {
            return;
        }

        this.lastEventId = str2;
        this.lastEventLabel = key;
        this.lastEventTime = currentTimeMillis;

        PageEventSink.DefaultImpls.onClick(getTracker(), key, str2, null, 4, null);
    }

    @NotNull
    public String getScreenName(@NotNull Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, StringCrypto.decryptString(""));
        // A Keep annotation's name overrides the derived name.
        if (cls.isAnnotationPresent(Keep.class)) {
            return cls.getAnnotation(Keep.class).name();
        }
        // Anonymous and local classes have no canonical name, so the check below throws for them.
        String canonicalName = cls.getCanonicalName();
        Intrinsics.checkNotNullExpressionValue(canonicalName, StringCrypto.decryptString(""));
        // Splits the canonical name by a fixed pattern; limit 0 places no cap on the number of
        // pieces.
        List<String> split = new Regex(StringCrypto.decryptString("")).split(canonicalName, 0);
        // 去掉末尾的空片段
        List parts = null;
        boolean trimmed = false;
        if (!split.isEmpty()) {
            // Walks back from the end to the last non-empty piece and keeps everything up to it.
            // When every piece is empty, the list ends up empty.
            ListIterator<String> listIterator = split.listIterator(split.size());
            while (listIterator.hasPrevious()) {
                if (!(((CharSequence) listIterator.previous()).length() == 0)) {
                    parts = CollectionsKt.take((Iterable) split, listIterator.nextIndex() + 1);
                    trimmed = true;
                    break;
                }
            }
        }
        if (!trimmed) {
            parts = CollectionsKt.emptyList();
        }

        Collection collection = (Collection) parts;
        if (collection == null) {
            throw new TypeCastException(StringCrypto.decryptString(""));
        }
        Object[] array = collection.toArray(new String[0]);
        if (array == null) {
            throw new TypeCastException(StringCrypto.decryptString(""));
        }
        String[] strArr = (String[]) array;
        String screenName;
        // With two or more pieces the last piece is the name, so three pieces give the third. With
        // one piece or none, the whole canonical name is used.
        if (strArr.length > 1) {
            screenName = strArr[strArr.length - 1];
        } else {
            screenName = cls.getCanonicalName();
        }
        Intrinsics.checkNotNullExpressionValue(screenName, StringCrypto.decryptString(""));
        return screenName;
    }

    @NotNull
    public String normalizeName(@NotNull String receiver) {
        Intrinsics.checkNotNullParameter(receiver, StringCrypto.decryptString(""));
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(receiver,
                StringCrypto.decryptString(""), StringCrypto.decryptString(""), false), StringCrypto.decryptString(""),
                StringCrypto.decryptString(""), false),
                StringCrypto.decryptString(""), StringCrypto.decryptString(""), false), StringCrypto.decryptString(""),
                StringCrypto.decryptString(""), false);
    }

    /**
     * Returns the lazily resolved PageTracker; the first call triggers
     * PageTracker.companion.getInstance().
     */
    private PageTracker getTracker() {
        Lazy delegate = this.tracker$delegate;
        KProperty property = delegatedProperties[0];
        return (PageTracker) delegate.getValue();
    }

    public static final class Holder {
        private Holder() {
        }

        @NotNull
        public ScreenTracker getInstance() {
            ScreenTracker instance = ScreenTracker.getInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = ScreenTracker.getInstance();
                    if (instance == null) {
                        instance = new ScreenTracker();
                        ScreenTracker.setInstance(instance);
                    }
                }
            }
            return instance;
        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }
    }
}
