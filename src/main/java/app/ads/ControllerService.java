package app.ads;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.StringCrypto;
import app.download.ipc.Preconditions2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import app.download.ipc.PanelController;
import app.download.ipc.ServiceListener;
import app.download.ipc.LogUtil4;
import kotlin.jvm.internal.Intrinsics;

public final class ControllerService extends Service {
	private boolean started;
	private ServiceListener listener;
	private Binder binder = new LocalBinder();
	private List<? extends PanelController<?>> callbacks = new ArrayList<>();
	public static final IntentFactory factory = new IntentFactory(null);

	@Override
	public void onCreate() {
		LogUtil4.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
	}

	@Override
	public void onTaskRemoved(@Nullable Intent rootIntent) {
		LogUtil4.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
		this.stopSelf();
	}

	@Override
	@NonNull
	public IBinder onBind(@NonNull Intent intent) {
		Intrinsics.checkNotNull(intent, StringCrypto.decryptString(""));
		return (IBinder) this.binder;
	}

	public final void setListener(@Nullable ServiceListener listener) {
		this.listener = listener;
		ServiceListener current = this.listener;
		List list;
		if (current != null) {
			list = current.getCallbacks();
		} else {
			list = null;
		}
		if (list == null) {
			Preconditions2.checkState();
		}
		this.callbacks = list;
		ServiceListener attached = this.listener;
		if (attached != null) {
			attached.onListenerSet();
		}
	}

	public final void startCallbacks() {
		if (!this.started) {
			for (PanelController<?> controller : this.callbacks) {
				controller.show();
			}
			this.started = true;
		}
	}

	public final void stopCallbacks() {
		if (this.started) {
			for (PanelController<?> controller : this.callbacks) {
				controller.hide();
			}
			this.started = false;
		}
	}

	@Override
	public void onDestroy() {
		LogUtil4.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
		this.stopCallbacks();
		ServiceListener current = this.listener;
		if (current != null) {
			current.onDetached();
		}
	}

	public final class LocalBinder extends Binder {
		@NonNull
		public final ControllerService getService() {
			return ControllerService.this;
		}
	}

	public static final class IntentFactory {
		private IntentFactory() {
		}

		public IntentFactory(DefaultConstructorMarker marker) {
			this();
		}

		@NonNull
		public final Intent createIntent(@NonNull Context context) {
			Intrinsics.checkNotNull(context, StringCrypto.decryptString(""));
			return new Intent(context, ControllerService.class);
		}
	}
}
