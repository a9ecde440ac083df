/*
 * Base model holding one PageObserver and pushing data to it. notifyUpdate pulls fresh data from
 * fetchData at call time and passes it to bind, notifyProgress forwards its value to
 * setVisibility, and both do nothing while no listener is set.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

/**
 * 数据提供者
 */
public abstract class Publisher<T> implements DataPublisher<T> {
    private PageObserver<T> listener;

    @Override
    public void setListener(@Nullable PageObserver<T> listener) {
        this.listener = listener;
    }

    @Override
    public void removeListener(@Nullable PageObserver<T> listener) {
        this.listener=(PageObserver<T>)null;
    }

    @Override
    public void notifyProgress(int progress) {
        PageObserver<T> listener = this.listener;
        if(listener!=null){
            listener.setVisibility(progress);
        }
    }

    @Override
    public void notifyUpdate(){
        PageObserver<T> listener = this.listener;
        if(listener!=null){
            listener.bind(fetchData());
        }
    }

    protected abstract T fetchData();
}
