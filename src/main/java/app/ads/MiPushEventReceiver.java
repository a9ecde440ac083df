package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.download.ipc.MiPushRegistry;
import app.download.ipc.RegistrationListener;
import app.download.ipc.StringCrypto;

public class MiPushEventReceiver extends PushMessageReceiver {


	private String regId;

	private String alias;

	private String topic;

	private String account;

	private String startTime;

	private String endTime;

	private static String TAG = "ediabbabdc";

	private void dispatchRegId(String regId) {
		synchronized (MiPushRegistry.lock) {
			for (RegistrationListener callback: MiPushRegistry.pushCallbacks) {
				if (callback == null)
					continue;

				callback.onPushIdReceived(regId);
			}
		}

	}

	private void dispatchPassThrough(MiPushMessage message) {
		synchronized (MiPushRegistry.lock) {
			for (RegistrationListener callback: MiPushRegistry.pushCallbacks) {
				if (callback == null)
					continue;

				callback.onPushIdWithAlias(message.getMessageId(), message.getContent());
			}
		}

	}

	private void dispatchArrived(MiPushMessage message) {
		synchronized (MiPushRegistry.lock) {
			for (RegistrationListener callback: MiPushRegistry.pushCallbacks) {
				if (callback == null)
					continue;

				callback.onRegistrationError(message.getContent());
			}
		}

	}

	private void dispatchClicked(MiPushMessage message) {
		synchronized (MiPushRegistry.lock) {
			for (RegistrationListener callback: MiPushRegistry.pushCallbacks) {
				if (callback == null)
					continue;

				callback.onTokenReceived(message.getContent());
			}
		}

	}

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		if (!TextUtils.isEmpty(message.getTopic())) {
			topic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			alias = message.getAlias();
		}
		dispatchPassThrough(message);
	}

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		if (!TextUtils.isEmpty(message.getTopic())) {
			topic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			alias = message.getAlias();
		}
		dispatchClicked(message);
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		if (!TextUtils.isEmpty(message.getTopic())) {
			topic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			alias = message.getAlias();
		}
		dispatchArrived(message);
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		if (message.getResultCode() != 0L) {
			Log.w(StringCrypto.decryptString(""), StringCrypto.decryptString("") + message.toString());
		}
		if (StringCrypto.decryptString("").equals(command)) {
			if (message.getResultCode() == 0L) {
				regId = cmdArg1;
				dispatchRegId(regId);
			}
		} else if (StringCrypto.decryptString("").equals(command)) {
			if (message.getResultCode() == 0L) {
				alias = cmdArg1;
			}
		} else if (StringCrypto.decryptString("").equals(command)) {
			if (message.getResultCode() == 0L) {
				alias = cmdArg1;
			}
		} else if (StringCrypto.decryptString("").equals(command)) {
			if (message.getResultCode() == 0L) {
				startTime = cmdArg1;
			}
		} else if (StringCrypto.decryptString("").equals(command)) {
			if (message.getResultCode() == 0L) {
				startTime = cmdArg1;
			}
		} else if (StringCrypto.decryptString("").equals(command)) {
			if (message.getResultCode() == 0L) {
				topic = cmdArg1;
			}
		} else if (StringCrypto.decryptString("").equals(command)) {
			if (message.getResultCode() == 0L) {
				topic = cmdArg1;
			}
		} else if (StringCrypto.decryptString("").equals(command)) {
			if (message.getResultCode() == 0L) {
				account = cmdArg1;
				endTime = cmdArg2;
			}
		}
	}

	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		if (StringCrypto.decryptString("").equals(command)) {
			if (message.getResultCode() == 0L) {
				regId = cmdArg1;
				dispatchRegId(regId);
			}
		}
	}

	@Override
	public void onRequirePermissions(Context context, String[] permissions) {
		super.onRequirePermissions(context, permissions);
	}

	@SuppressLint("SimpleDateFormat")
	private static String currentTime() {
		SimpleDateFormat format = new SimpleDateFormat(StringCrypto.decryptString(""));
		return format.format(new Date());
	}

	public String joinArgs(String[] arguments) {
		String s = " ";

		for (String arg: arguments) {
			s += (arg + " ");
		}

		return s;
	}
}
