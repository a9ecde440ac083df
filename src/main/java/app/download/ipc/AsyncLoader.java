package app.download.ipc;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class AsyncLoader<T> {

	// Runs the loader on the IO scheduler and hands its result to update on the main scheduler
	public AsyncLoader(@NonNull Function0<? extends T> loader, @NonNull Function1<? super T, Unit> update) {
		Intrinsics.checkNotNull(loader, StringCrypto.decryptString(""));
		Intrinsics.checkNotNull(update, StringCrypto.decryptString(""));
		final String tag = "";
		Flowable.just(tag)
				.subscribeOn(Schedulers.io())
				.map(new LoaderMapper(loader))
				.observeOn(MainScheduler.get())
				.subscribe(new LoaderConsumer(update));
	}

}
