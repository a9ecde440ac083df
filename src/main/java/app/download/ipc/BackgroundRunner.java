package app.download.ipc;

import kotlin.Unit;

public final class BackgroundRunner {

    public static final void runInBackground(@NonNull2 final Supplier<Unit> task) {
        Preconditions2.checkNotNull(task, StringCrypto.decryptString(""));
        Observable2.just("").subscribeOn(IoScheduler.get()).observeOn(IoScheduler.get()).subscribe((ResultConsumer) (new ResultConsumer() {
            public final void consume(String it) {
                LogUtils2.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                task.invoke();
            }

            @Override
            public void accept(Object value) {
                this.consume((String) value);
            }
        }));
    }

    public static final void runOnMainThread(@NonNull2 final Supplier<Unit> task) {
        Preconditions2.checkNotNull(task, StringCrypto.decryptString(""));
        Observable2.just("").observeOn(MainScheduler.get()).subscribe((ResultConsumer) (new ResultConsumer() {
            public final void consume(String it) {
                task.invoke();
            }

            @Override
            public void accept(Object value) {
                this.consume((String) value);
            }
        }));
    }

}
