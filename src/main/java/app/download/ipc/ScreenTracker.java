package app.download.ipc;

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
    static final kkq[] delegatedProperties = {
            (kkq) kdl.ccc(new kdk(kdl.cco(ScreenTracker.class), StringCrypto.decryptString(""), StringCrypto.decryptString("")))
    };
    private static volatile ScreenTracker instance;
    public static final Holder holder = new Holder(null);
    private long lastEventTime;
    private final alh tracker$delegate;

    @nmu
    private Map<String, String> aliases;
    @nmu
    private String lastEventLabel;
    @nmu
    private String lastEventId;

    @nmu
    public Map<String, String> getAliases() {
        return this.aliases;
    }

    public void setAliases(@nmu Map<String, String> map) {
        kis.ccr(map, StringCrypto.decryptString(""));
        this.aliases = map;
    }

    public static void setInstance(ScreenTracker screenTracker) {
        instance = screenTracker;
    }

    public static ScreenTracker getInstance() {
        return instance;
    }

    public ScreenTracker() {
        this.tracker$delegate = alz.ccc((kec<PageTracker>) () -> PageTracker.holder.getInstance());
        this.aliases = abl.ccc(ahm.ccc(StringCrypto.decryptString(""), StringCrypto.decryptString("")));
        // 最后事件的标签
        this.lastEventLabel = "";
        // 上次事件的事件 ID
        this.lastEventId = "";
    }

    public void setLastEventLabel(@nmu String str) {
        kis.ccr(str, StringCrypto.decryptString(""));
        // 上次事件的标签
        this.lastEventLabel = str;
    }

    @nmu
    public String getLastEventLabel() {
        return this.lastEventLabel;
    }

    @nmu
    public String getLastEventId() {
        return this.lastEventId;
    }

    public void setLastEventId(@nmu String str) {
        kis.ccr(str, StringCrypto.decryptString(""));
        this.lastEventId = str;
    }

    public void setLastEventTime(long j) {
        this.lastEventTime = j;
    }

    public long getLastEventTime() {
        return this.lastEventTime;
    }

    //点击
    public void trackViewClick(@nmu View view) {
        kis.ccr(view, StringCrypto.decryptString(""));
        //框架初始化检查
        if (!LaunchManager.isInitialized()) {
            return;
        }

        String viewPath = ViewPathHelper.getViewPath(view);
        LogUtil4.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + viewPath);
        kis.cco(viewPath, StringCrypto.decryptString(""));
        // 键 = 视图类名 + 路径中从 '#' 起的部分
        String name = getScreenName(view.getClass());
        String key = name + (kus.ccm((CharSequence) viewPath, '#', false, 2, null) ?
                viewPath.substring(kus.cco((CharSequence) viewPath, '#', 0, false, 6, null)) : "");

        // 在别名表中查找：路径相同（忽略大小写）或匹配别名键的正则时使用别名，否则使用键
        String label = key;
        for (Map.Entry<String, String> entry : this.aliases.entrySet()) {
            String entryKey = entry.getKey();
            if (entryKey == null) {
                throw new TypeCastException(StringCrypto.decryptString(""));
            }
            String trim = kus.cco((CharSequence) entryKey).toString();
            String value = entry.getValue();
            if (value == null) {
                throw new TypeCastException(StringCrypto.decryptString(""));
            }
            String trim2 = kus.cco((CharSequence) value).toString();

            if (kus.ccc(trim, viewPath, true)) {
                label = trim2;
                break;
            }

            kut keyPattern = new kut(normalizeName(trim), kuk.IGNORE_CASE);
            if (keyPattern.containsMatchIn(viewPath)) {
                label = trim2;
                break;
            }
        }

        long currentTimeMillis = System.currentTimeMillis();

        // 50 毫秒内的重复点击不再上报
        if ((kis.ccc(viewPath, this.lastEventId) && kis.ccc(label, this.lastEventLabel)) && Math.abs(currentTimeMillis - this.lastEventTime) < 50) {
            return;
        }

        this.lastEventId = viewPath;
        this.lastEventLabel = label;
        this.lastEventTime = currentTimeMillis;

        LogUtil4.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + label);
        EventSink4.DefaultImpls.onClick(getTracker(), label, viewPath, null, 4, null);
    }

    //对话框内点击事件跟踪
    public void trackDialogClick(@nmu DialogInterface dialogInterface, int i) {

        kis.ccr(dialogInterface, StringCrypto.decryptString(""));
        // 如果没有初始化就跳出
        if (!LaunchManager.isInitialized()) {
            return;
        }

        String key = getScreenName(dialogInterface.getClass());
        String str2 = getScreenName(dialogInterface.getClass()) + StringCrypto.decryptString("") + String.valueOf(i);

        long currentTimeMillis = System.currentTimeMillis();
        if ((kis.ccc(str2, this.lastEventId) && kis.ccc(key, this.lastEventLabel)) && Math.abs(currentTimeMillis - this.lastEventTime) < 50) {
            return;
        }

        this.lastEventId = str2;
        this.lastEventLabel = key;
        this.lastEventTime = currentTimeMillis;

        EventSink4.DefaultImpls.onClick(getTracker(), key, str2, null, 4, null);
    }

    @nmu
    public String getScreenName(@nmu Class<?> cls) {
        kis.ccr(cls, StringCrypto.decryptString(""));
        if (cls.isAnnotationPresent(Keep.class)) {
            return cls.getAnnotation(Keep.class).name();
        }
        String canonicalName = cls.getCanonicalName();
        kis.cco(canonicalName, StringCrypto.decryptString(""));
        List<String> split = new kut(StringCrypto.decryptString("")).split(canonicalName, 0);
        // 去掉末尾的空片段
        List parts = null;
        boolean trimmed = false;
        if (!split.isEmpty()) {
            ListIterator<String> listIterator = split.listIterator(split.size());
            while (listIterator.hasPrevious()) {
                if (!(((CharSequence) listIterator.previous()).length() == 0)) {
                    parts = aft.cce((Iterable) split, listIterator.nextIndex() + 1);
                    trimmed = true;
                    break;
                }
            }
        }
        if (!trimmed) {
            parts = aft.ccc();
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
        if (strArr.length > 1) {
            screenName = strArr[strArr.length - 1];
        } else {
            screenName = cls.getCanonicalName();
        }
        kis.cco(screenName, StringCrypto.decryptString(""));
        return screenName;
    }

    @nmu
    public String normalizeName(@nmu String receiver) {
        kis.ccr(receiver, StringCrypto.decryptString(""));
        return kus.ccc(kus.ccc(kus.ccc(kus.ccc(receiver,
                StringCrypto.decryptString(""), StringCrypto.decryptString(""),
                false, 4, (Object) null), StringCrypto.decryptString(""),
                StringCrypto.decryptString(""), false, 4, (Object) null),
                StringCrypto.decryptString(""), StringCrypto.decryptString(""),
                false, 4, (Object) null), StringCrypto.decryptString(""),
                StringCrypto.decryptString(""), false, 4, (Object) null);
    }

    private PageTracker getTracker() {
        alh delegate = this.tracker$delegate;
        kkq property = delegatedProperties[0];
        return (PageTracker) delegate.getValue();
    }

    public static final class Holder {
        private Holder() {
        }

        @nmu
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

        public Holder(krq marker) {
            this();
        }
    }
}
