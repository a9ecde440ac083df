/*
 * Abstract base for a host-supplied configuration object. Subclasses provide the context, channel,
 * language, debug flag and event reporting, and the base adds fixed defaults and two identifier
 * helpers. getOrCreateUuid reads an id from private preferences; if it is absent, it generates a
 * random UUID and stores it through an apply call routed via the SPApplyPointCut aspect.
 * loadOrCreateId tries a stored preference first, then the subclass's readStoredId, then a hex
 * digest of a fresh UUID. DeviceInfoUploader and ServiceBridge call these methods on
 * ActivationHelper.assist.
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltedex.business.utils.SPApplyPointCut;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseAssist {
    protected static final String assistTag;
    protected static final String assistKey;

    static {
        // Runs when the class loads, so editorJoinPoint is set before any instance can reach
        // getOrCreateUuid.
        initJoinPoints();
        assistTag = StringCrypto.decryptString("");
        assistKey = StringCrypto.decryptString("");
    }

    /**
     * Static description of the Editor.apply call site, shared by every instance; Factory.makeJP
     * combines it with the current object and editor for each write.
     */
    private static JoinPoint.StaticPart editorJoinPoint;
    private final int httpsPort = 443;
    private final int httpPort = 80;
    private final int assistType = 1;
    private final String sessionId = StringCrypto.decryptString("");

    private static void initJoinPoints() {
        Factory factory = new Factory("AbsEdenAssist.java", BaseAssist.class);
        editorJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "apply",
                        "android.content.SharedPreferences$Editor", "", "", "", "void"),
                192);
    }

    protected boolean isTestMode() {
        return false;
    }

    protected int getHttpPort() {
        return httpPort;
    }

    protected int getTimeout() {
        return httpsPort;
    }

    /**
     * Null means no extra pairs; subclasses override this to supply KeyValuePair entries.
     */
    protected List<KeyValuePair> getExtraPairs() {
        return null;
    }

    protected List<String> newStringList() {
        return new ArrayList<String>();
    }

    protected String getSessionId() {
        return sessionId;
    }

    protected int getVersionCode() {
        return assistType;
    }

    protected String getSuffix() {
        return "";
    }

    /**
     * Returns the stored id when it is non-empty. Otherwise it creates a new random UUID, queues
     * the write and returns the new value without waiting for the write to finish.
     */
    public String getOrCreateUuid() throws Throwable {
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
        String accessId = prefs.getString(StringCrypto.decryptString(""), null);
        if (TextUtils.isEmpty(accessId)) {
            accessId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(StringCrypto.decryptString(""), accessId);
            // the editor's apply() is run through the SPApplyPointCut aspect instead of directly
            JoinPoint jp = Factory.makeJP(editorJoinPoint, this, editor);
            SPApplyPointCut aspect = SPApplyPointCut.aspectOf();
            // PrefWriteTask packs this object, the editor and the join point, which match the
            // parameters of applyEditor; the aspect's noWaitAnr decides how the apply is carried
            // out.
            aspect.noWaitAnr(new PrefWriteTask(new Object[]{this, editor, jp}).linkClosureAndJoinPoint(4112));
        }
        return accessId;
    }

    /**
     * Nothing is written back here, so while no preference and no readStoredId value exist, each
     * call returns a different digest.
     */
    protected String loadOrCreateId() {
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
        String accessId = prefs.getString(IdRequestReporter.ENDPOINT_URL, null);
        // Only null falls through, so a stored empty string is returned as is.
        if (accessId != null)
            return accessId;
        String value = readStoredId();
        if (TextUtils.isEmpty(value))
            value = DigestUtils.digestHex(UUID.randomUUID().toString());
        // The constant fallback is reached only if the digest helper yields an empty result.
        if (TextUtils.isEmpty(value))
            return StringCrypto.decryptString("");
        return value;
    }

    protected String getAssistTag() {
        return assistTag;
    }

    protected abstract void initialize();

    /**
     * ServiceBridge calls this with its changed and updated event names and a map of timestamps
     * and names.
     */
    protected abstract void reportEvent(String ss, Map<String, Object> map);

    protected abstract String getAppId();

    public abstract String getChannel();

    public abstract String getVersionName();

    public abstract Context getContext();

    protected String getExtraHeader() {
        return null;
    }

    protected HashMap<String, String> getExtraParams() {
        return null;
    }

    protected String getExtraToken() {
        return null;
    }

    protected String getExtraValue() {
        return null;
    }

    protected String getExtraSecret() {
        return null;
    }

    protected String getExtraKey() {
        return null;
    }

    protected String getExtraCode() {
        return null;
    }

    protected abstract boolean isEnabled();

    /**
     * loadOrCreateId consults this value; a null or empty result triggers the random digest
     * fallback.
     */
    protected abstract String readStoredId();

    public abstract String getChannelId();

    public abstract String getSource();

    public abstract String getLanguage();

    public abstract boolean isDebug();

    /**
     * Performs the plain Editor.apply for the write queued in getOrCreateUuid; its parameters
     * mirror the objects packed into PrefWriteTask.
     */
    static final void applyEditor(BaseAssist _this, SharedPreferences.Editor editor, JoinPoint jp) {
        editor.apply();
    }
}
