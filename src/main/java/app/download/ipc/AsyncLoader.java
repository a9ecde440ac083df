package app.download.ipc;

public final class AsyncLoader<T> {

	// Runs the loader on the IO scheduler and hands its result to update on the main scheduler
	public AsyncLoader(@NonNull2 Supplier<? extends T> loader, @NonNull2 Consumer<? super T, UnitValue> update) {
		Preconditions2.checkNotNull(loader, StringCrypto.decryptString(""));
		Preconditions2.checkNotNull(update, StringCrypto.decryptString(""));
		final String tag = "";
		Observable2.just(tag)
				.subscribeOn(IoScheduler.get())
				.map(new LoaderMapper(loader))
				.observeOn(MainScheduler.get())
				.subscribe(new LoaderConsumer(update));
	}

}
