package app.download.ipc;


final class LoaderConsumer<T> implements io.reactivex.functions.Consumer<T> {
	final Consumer consumer;
	@Override
	public final void accept(T t) {
		this.consumer.invoke(t);
	}
	LoaderConsumer(Consumer consumer) {
		this.consumer = consumer;
	}
}
