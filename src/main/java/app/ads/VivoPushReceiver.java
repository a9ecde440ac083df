package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daltedex.lamech.common.log.TLog;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import app.download.ipc.PushStatsReporter;
import app.download.ipc.ProcessUtils;
import app.download.ipc.VendorPushChannel;
import app.download.ipc.PushListener;
import app.download.ipc.PushVendor;
import app.download.ipc.StringCrypto;

public class VivoPushReceiver extends BroadcastReceiver implements VendorPushChannel {

    private String mToken = "";
    private PushListener mListener;
    private Context mContext;

    public VivoPushReceiver() {
    }

    @Override
    public void initialize(Context context) {
        mContext = context;
    }

    @Override
    public void setPushInfo(String appVersion, String appId, PushListener listener) {
        mListener = listener;
    }

    @Override
    public void start() {
        if (mContext == null) {
            return;
        }
        if (ProcessUtils.isMainProcess(mContext)) {
            PushClient.getInstance(mContext).initialize();
            PushClient.getInstance(mContext).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    TLog.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + state);
                }
            });
        }
    }

    @Override
    public String getToken() {
        if (TextUtils.isEmpty(mToken)) {
            mToken = PushClient.getInstance(mContext).getRegId();
        }
        return mToken;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (StringCrypto.decryptString("").equals(intent.getAction())) {
            String regId = intent.getStringExtra(StringCrypto.decryptString(""));
            TLog.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + regId);
            if (!TextUtils.isEmpty(regId) && !TextUtils.equals(mToken, regId)) {
                mToken = regId;
                if (null != mListener) {
                    mListener.onTokenReceived(PushVendor.VIVO, regId);
                }
            }
        } else if (StringCrypto.decryptString("").equals(intent.getAction())) {
            TLog.d(StringCrypto.decryptString(""), intent.getStringExtra(StringCrypto.decryptString("")));
            if (null != mListener) {
                mListener.onMessageReceived(PushVendor.VIVO, String.valueOf(intent.getLongExtra(StringCrypto.decryptString(""), 0L)));
            }
            if (StringCrypto.decryptString("").equals(intent.getStringExtra(StringCrypto.decryptString("")))) {
                String param = intent.getStringExtra(StringCrypto.decryptString(""));
                PushStatsReporter.report(param);
            }
        }
    }

}
