/*
 * Client side of a push service that lives in a separate installed package: the app drives it by
 * starting that package's service with intents, and it decodes the intents the service sends back.
 * Only one instance may be constructed per process, and a second construction throws. init stores
 * the app context, credentials and listener and sends the register command; most other commands
 * also need setToken, because checkState requires both the context and a token. Incoming intents
 * go through processMessage, which asks each registered handler to parse them and passes every
 * non-null message to each delivery dispatcher.
 */
package app.download.ipc;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager3 {

    public static final String SERVICE_PACKAGE =
        StringDecoder.decryptString("");

    public static final String ACTION_NAME =
        StringDecoder.decryptString("");

    /**
     * isServiceAvailable rejects service builds whose version code is below 1012.
     */
    public static final int MIN_SERVICE_VERSION = 1012;

    /**
     * Counts constructions across the process; the constructor checks and increments it under the
     * class lock, so a second PushManager3 throws.
     */
    private static int instanceCount = 0;

    private Context context;
    private String appId;
    private String appSecret;
    /**
     * Sent with every command; checkAlias requires it to be set through setToken.
     */
    private String token;
    private EventCallback2 listener;

    /**
     * Parsers tried in list order on each incoming intent, followed by the dispatchers that
     * receive every parsed message; processMessage copies both lists under the instance lock.
     */
    private List<ActivityResultHandler> callbacks = new ArrayList<ActivityResultHandler>();
    private List<PushMessageDelivery> tags = new ArrayList<PushMessageDelivery>();

    private static final String clientId =
        StringDecoder.decryptString("");
    public static final String EXTRA_CONTENT =
        StringDecoder.decryptString("");
    public static final String EXTRA_MESSAGE_ID =
        StringDecoder.decryptString("");
    public static final String EXTRA_PACKAGE =
        StringDecoder.decryptString("");
    public static final String EXTRA_TIME =
        StringDecoder.decryptString("");
    public static final String EXTRA_TYPE =
        StringDecoder.decryptString("");
    public static final String EXTRA_CHANNEL =
        StringDecoder.decryptString("");
    public static final String EXTRA_VERSION =
        StringDecoder.decryptString("");

    public static final String EXTRA_TITLE =
        StringDecoder.decryptString("");
    public static final String EXTRA_APP_ID =
        StringDecoder.decryptString("");
    public static final String EXTRA_NOTIFY_ID =
        StringDecoder.decryptString("");
    public static final String EXTRA_SEQUENCE =
        StringDecoder.decryptString("");
    public static final String EXTRA_EXTRA =
        StringDecoder.decryptString("");

    public static final String EXTRA_LEVEL =
        StringDecoder.decryptString("");
    public static final String EXTRA_SESSION =
        StringDecoder.decryptString("");
    public static final String EXTRA_REG_ID =
        StringDecoder.decryptString("");

    private static final String PERMISSION_NAME =
        StringDecoder.decryptString("");

    /**
     * The check and the increment run together under the class lock, so two threads cannot both
     * pass. Three parsers and three dispatchers are then registered, in the order processMessage
     * later tries them.
     */
    PushManager3() {
        synchronized (PushManager3.class) {
            if (instanceCount > 0) {
                throw new RuntimeException(
                    StringDecoder.decryptString(""));
            }
            instanceCount++;
        }

        addCallback(new ReceiverC());
        addCallback(new NotifyMessageHandler());
        addCallback(new CommandMessageHandler());

        addTag(new MessageRouter());
        addTag(new NotifyMessageDelivery());
        addTag(new CommandMessageDelivery());
    }

    /**
     * Throws IllegalArgumentException while no token has been set through setToken.
     */
    private void checkAlias() {
        if (token == null) {
            throw new IllegalArgumentException(
                StringDecoder.decryptString(""));
        }
    }

    private void checkContext() {
        if (context == null) {
            throw new IllegalArgumentException(
                StringDecoder.decryptString(""));
        }
    }

    /**
     * Guard for commands that need both init and setToken; the context is checked first, so a
     * missing context is reported before a missing token.
     */
    private void checkState() {
        checkContext();
        checkAlias();
    }

    private void sendSimpleCommand(int type) {
        sendCommand(type, "");
    }

    /**
     * Builds the service intent with the type code, payload, caller package, app id, secret, token
     * and client id, then starts the service. context must be non-null, which every public caller
     * ensures through checkContext or checkState, or in init by setting it first.
     */
    private void sendCommand(int type, String content) {
        Intent intent = new Intent();
        intent.setAction(ACTION_NAME);
        // setPackage makes the intent explicit, so only the service package receives it.
        intent.setPackage(SERVICE_PACKAGE);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(StringDecoder.decryptString(""), content);

        intent.putExtra(EXTRA_PACKAGE, context.getPackageName());
        intent.putExtra(StringDecoder.decryptString(""), appId);
        intent.putExtra(StringDecoder.decryptString(""), appSecret);
        intent.putExtra(StringDecoder.decryptString(""), token);
        intent.putExtra(StringDecoder.decryptString(""), getClientId());

        context.startService(intent);
    }

    /**
     * Null handlers are ignored; synchronized so that registration cannot interleave with the
     * snapshot taken in processMessage.
     */
    private synchronized void addCallback(ActivityResultHandler handler) {
        if (handler != null) {
            callbacks.add(handler);
        }
    }

    private synchronized void addTag(PushMessageDelivery tag) {
        if (tag != null) {

            tags.add(tag);
        }
    }

    /**
     * True only when the service package is installed, its version code is at least 1012, and
     * PackageUtils.getMetaBoolean reports true for the decoded key.
     */
    public static boolean isServiceAvailable(Context context) {
        if (PackageUtils.isPackageInstalled(context, SERVICE_PACKAGE)) {
            if (PackageUtils.getVersionCode(context, SERVICE_PACKAGE) >= MIN_SERVICE_VERSION) {
                return PackageUtils.getMetaBoolean(context, SERVICE_PACKAGE, PERMISSION_NAME);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /* *****************************APIs 供app调用******************************* */

    /**
     * 获取PushService的实例
     *
     * @return PushService3
     */
    /**
     * Reads an intent of the push service: the handler of its type (EXTRA_TYPE) turns it into a
     * message, which each dispatcher hands to the listener of that kind.
     */
    public void processMessage(Context context, Intent intent, PushMessageListener listener) {
        // A missing type extra reads as 0.
        int type = intent.getIntExtra(EXTRA_TYPE, 0);
        List<ActivityResultHandler> handlers;
        List<PushMessageDelivery> dispatchers;
        // Snapshots both lists under the lock, so handlers and dispatchers run outside it and do
        // not see registrations made meanwhile.
        synchronized (this) {
            handlers = new ArrayList<ActivityResultHandler>(callbacks);
            dispatchers = new ArrayList<PushMessageDelivery>(tags);
        }
        // Every handler is tried, not just the first match; each non-null message reaches all
        // dispatchers, so two handlers accepting the same type produce two dispatch rounds.
        for (ActivityResultHandler handler : handlers) {
            BaseMessage message = handler.onActivityResult(context, type, intent);
            if (message == null) {
                continue;
            }
            for (PushMessageDelivery dispatcher : dispatchers) {
                dispatcher.handleEvent(context, message, listener);
            }
        }
    }

    /**
     * Returns the shared instance held in ConfigHolder.defaults; constructing another one throws.
     */
    public static PushManager3 getInstance() {

        return ConfigHolder.defaults;
    }

    /**
     * 注册
     *
     * @param context context
     * @param appid appid
     * @param appkey appkey
     * @param callback callback
     */
    public void init(Context context, String appid, String appkey, EventCallback2 callback) {
        // Fails before any state changes: a null context or an unavailable service throws
        // IllegalArgumentException and leaves earlier settings intact.
        if (context == null) {

            throw new IllegalArgumentException(
                StringDecoder.decryptString(""));
        } else if (!isServiceAvailable(context)) {
            throw new IllegalArgumentException(StringDecoder.decryptString(""));
        }
        this.appId = appid;
        this.appSecret = appkey;
        // Only the application context is kept, so this long-lived instance does not hold on to
        // the caller.
        this.context = context.getApplicationContext();
        this.listener = callback;
    // Register (12289) goes out immediately; no token is required, so it carries whatever token is
    // currently set, possibly null.
    this.sendSimpleCommand(12289);
    }

    /**
     * Resends register (12289) with the stored credentials; it needs the context set by init but
     * no token.
     */
    public void register() {
        checkContext();
        this.sendSimpleCommand(12289);
    }

    /**
     * Stored without checks; a null token makes later checkState calls throw again.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 注销
     */
    public void unregister() {
        checkState();
        this.sendSimpleCommand(12290);
    }

    /**
     * 重启服务
     */
    public void restart() {
        checkState();
        this.sendSimpleCommand(12296);
    }

    /**
     * 设置别名
     *
     * @param aliases 别名列表
     */
    @Deprecated
    public void setAliases(List<String> aliases) {
        checkState();
        // A null or empty list sends nothing; otherwise ResponseMessage.join combines the entries
        // into a single payload for command 12301.
        if (aliases != null && aliases.size() != 0) {
            sendCommand(12301, ResponseMessage.join(aliases));
        }
    }

    /**
     * 添加别名
     *
     * @param alias 别名
     */
    public void addAlias(String alias) {
        // Wraps one alias in a list and reuses setAliases, so the state check runs twice; a null
        // alias still makes a one-element list that passes the empty check.
        checkState();
        List<String> aliases = new ArrayList<String>();
        aliases.add(alias);
        setAliases(aliases);
    }

    /**
     * 解绑别名
     *
     * @param aliases 别名列表
     */
    @Deprecated
    public void deleteAliases(List<String> aliases) {
        checkState();
        if (aliases != null && aliases.size() != 0) {
            sendCommand(12294, ResponseMessage.join(aliases));
        }
    }

    /**
     * 解绑别名
     *
     * @param alias 别名
     */
    public void removeAlias(String alias) {
        // Same single-item wrapping as addAlias, ending in command 12294.
        checkState();
        List<String> aliases = new ArrayList<String>();
        aliases.add(alias);
        deleteAliases(aliases);
    }

    /**
     * 绑定别名
     *
     * @param aliases 别名列表
     */
    public void bindAliases(List<String> aliases) {
        checkState();
        if (aliases != null && aliases.size() != 0) {
            // Command 12297 carries the joined list; a null or empty list sends nothing.
            sendCommand(12297, ResponseMessage.join(aliases));
        }
    }

    /**
     * 设置标签
     *
     * @param tags 标签列表
     */
    public void setTags(List<String> tags) {
        checkState();
        if (tags != null && tags.size() != 0) {
            // Command 12292 carries the joined tags; a null or empty list sends nothing.
            sendCommand(12292, ResponseMessage.join(tags));
        }
    }

    /**
     * 设置免打扰模式
     *
     * @param days 指定周几生效
     * @param startHour 開始小時
     * @param startMinute 開始分鐘
     * @param endHour 结束小時
     * @param endMinute 结束分鐘
     */
    public void setQuietHours(List<Integer> days, int startHour, int startMinute, int endHour,
        int endMinute) {
        checkState();
        // Requires at least one day, hours 0-23 and minutes 0-59, with the end hour and the end
        // minute each no earlier than the start's. So 9:30-10:15 is rejected because 15 is below
        // 30, and any window crossing midnight, such as 22:00-06:00, is rejected.
        if (days != null && days.size() > 0 && startHour >= 0 && startHour <= 23
            && startMinute >= 0
            && startMinute <= 59 && endHour >= startHour && endHour <= 23
            && endMinute >= startMinute && endMinute <= 59) {
            try {
                // The joined days and the four time values go into one JSON object, sent as the
                // payload of command 12298.
                JSONObject payload = new JSONObject();
                payload.put(StringDecoder.decryptString(""),
                    ResponseMessage.join(days));
                payload.put(StringDecoder.decryptString(""),
                    startHour);
                payload.put(StringDecoder.decryptString(""),
                    startMinute);
                payload.put(StringDecoder.decryptString(""),
                    endHour);
                payload.put(StringDecoder.decryptString(""),
                    endMinute);
                sendCommand(12298, payload.toString());
            } catch (JSONException e) {
        ErrorReporter2.report(e);
            }
        } else {
            throw new IllegalArgumentException(
                StringDecoder.decryptString(""));
        }
    }

    /**
     * 取消设置免打扰模式
     */
    public void cancelQuietHours() {
        // Sends the same type 12298 as setQuietHours, but with an empty payload instead of the
        // JSON window.
        checkState();
        sendSimpleCommand(12298);
    }

    /**
     * 解绑标签
     *
     * @param tags 标签列表
     */
    public void deleteTags(List<String> tags) {
        checkState();
        if (tags != null && tags.size() != 0) {
            // Command 12295 carries the joined tags; a null or empty list sends nothing.
            sendCommand(12295, ResponseMessage.join(tags));
        }
    }

    /**
     * 移除标签
     *
     * @param tags 标签列表
     */
    public void removeTags(List<String> tags) {
        checkState();
        if (tags != null && tags.size() != 0) {
            // Command 12303 carries the joined tags; a null or empty list sends nothing.
            sendCommand(12303, ResponseMessage.join(tags));
        }
    }

    /**
     * 上报消息
     *
     * @param context context
     * @param message 消息
     * @param flags 状态
     */
public static void reportMessage(Context context, NotifyMessage message, String flags) {
        // Static, so it needs neither init nor a token. Ids and codes become strings by
        // concatenation: code 5 is sent as "5" and a null id as "null". Any exception, including
        // one from a null message, is caught and logged as an error instead of propagating.
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_NAME);
            intent.setPackage(SERVICE_PACKAGE);
            intent.putExtra(EXTRA_TYPE, 12291);
            intent.putExtra(EXTRA_MESSAGE_ID, message.getMessageId() + "");
            intent.putExtra(EXTRA_PACKAGE, message.getPayload());
            intent.putExtra(EXTRA_TIME, message.getCode() + "");
            intent.putExtra(EXTRA_CHANNEL, message.getType());
            intent.putExtra(EXTRA_CONTENT, flags);
            context.startService(intent);
        } catch (Exception ex) {
            PushClientLog.error(StringDecoder.decryptString("") + ex.getMessage());
        }
}

    /**
     * 上报消息
     *
     * @param context context
     * @param record 消息
     * @param flags 状态
     */
    public static void reportMessage(Context context, PageEventRecord record, String flags) {
        // Same report as the NotifyMessage overload, built from a PageEventRecord with identical
        // extras.
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_NAME);
            intent.setPackage(SERVICE_PACKAGE);
            intent.putExtra(EXTRA_TYPE, 12291);
            intent.putExtra(EXTRA_MESSAGE_ID, record.getMessageId() + "");
            intent.putExtra(EXTRA_PACKAGE, record.getPayload());
            intent.putExtra(EXTRA_TIME, record.getCode() + "");
            intent.putExtra(EXTRA_CHANNEL, record.getType());
            intent.putExtra(EXTRA_CONTENT, flags);
            context.startService(intent);
        } catch (Exception ex) {
            PushClientLog.error(StringDecoder.decryptString("") + ex.getMessage());
        }
    }

    /**
     * 请求状态
     */
    public void requestStatus() {
        checkState();
        this.sendSimpleCommand(12299);
    }

    /**
     * 开启通知
     */
    public void resume() {
        checkState();
        this.sendSimpleCommand(12300);
    }

    /**
     * 暂停通知
     */
    public void pause() {
        checkState();
        this.sendSimpleCommand(12293);
    }

    /**
     * 清除通知
     */
    public void clearNotifications() {
        checkState();
        this.sendSimpleCommand(12302);
    }

    /**
     * 设置角标数
     *
     * @param badgeCount 角标数
     */
    public void setBadgeCount(int badgeCount) {
        checkState();
        // The count is sent as its decimal string under command 12307: 3 becomes "3", and a
        // negative count is passed on unchanged.
        String count = String.valueOf(badgeCount);
        this.sendCommand(12307, count);
    }

    /**
     * 清除所有通知栏
     */
    public void clearAllNotifications() {
        checkState();
        this.sendSimpleCommand(12306);
    }

    /**
     * 暂停接收通知
     */
    public void pauseNotifications() {
        checkState();
        this.sendSimpleCommand(12308);
    }

    /**
     * 同步后台数据
     */
    public void syncState() {
        checkState();
        this.sendSimpleCommand(12309);
    }

    /**
     * 开启debug
     */
    public void enableDebug() {
        checkState();
        this.sendSimpleCommand(12310);
    }

    /**
     * 获取注册的ID
     *
     * @return id
     */
    public String getRegistrationId() {
        checkContext();
        return PackageUtils.getVersionName(this.context, SERVICE_PACKAGE);
    }

    /**
     * 获取服务版本号
     */
    public int getServiceVersion() {
        // Reads the service package's version code through PackageUtils with the stored context;
        // throws before init.
        checkContext();
        return PackageUtils.getVersionCode(this.context, SERVICE_PACKAGE);
    }

    public EventCallback2 getListener() {
        return listener;
    }

    public void setListener(EventCallback2 listener) {
        this.listener = listener;
    }

    /**
     * Replaces the credentials used by later commands without sending a new registration.
     */
    public void setAppCredentials(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    /**
     * Returns the live handler list itself, not a copy.
     */
    public List<ActivityResultHandler> getCallbacks() {
        return callbacks;
    }

    public List<PushMessageDelivery> getTags() {
        return tags;
    }

    /**
     * The same decoded client id for every instance, sent with every command.
     */
    public String getClientId() {
        return clientId;
    }
}
