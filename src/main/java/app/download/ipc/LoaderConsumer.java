/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, invoking it with each item
 * received.
 */
package app.download.ipc;

import kotlin.jvm.functions.Function1;

final class LoaderConsumer<T> implements io.reactivex.functions.Consumer<T> {
	final Function1 consumer;
	@Override
	public final void accept(T t) {
		this.consumer.invoke(t);
	}
	LoaderConsumer(Function1 consumer) {
		this.consumer = consumer;
	}
}
