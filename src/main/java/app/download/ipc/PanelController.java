/*
 * Links a data model to a view factory for one panel. show registers the view factory as the
 * model's listener and starts recording; hide unregisters it and stops recording, and refresh asks
 * the model to reset. createView should run before show so later updates have a view to bind to.
 */
package app.download.ipc;

import android.view.View;
import android.view.ViewGroup;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 控制器
 */
public abstract class PanelController<T>{

    @NonNull
    private Publisher<T> model;
    private PageObserver<T> viewFactory;

    public PanelController(@NonNull Publisher<T> model,
                           @NonNull PageObserver<T> viewFactory) {
        Preconditions2.checkParameterNotNull(model, StringCrypto.decryptString(""));
        Preconditions2.checkParameterNotNull(viewFactory, StringCrypto.decryptString(""));
        this.model = model;
        this.viewFactory = viewFactory;
    }

    protected final void setModel(@NonNull Publisher<T> model) {
        Preconditions2.checkParameterNotNull(model, StringCrypto.decryptString(""));
        this.model = model;
    }

    @NonNull
    protected final Publisher<T> getModel() {
        return model;
    }

    @NonNull
    public abstract String getText();

    public abstract void setText(@NonNull String text);

    public final void show() {
        // Replaces any listener the model already had, since Publisher keeps a single slot.
        model.setListener(viewFactory);
        model.startRecording();
    }

    public final void hide() {
        model.removeListener(viewFactory);
        model.stopRecording();
    }

    public final void refresh() {
        model.reset();
    }

    public final @Nullable
    View createView(@Nullable ViewGroup parent) {
        return viewFactory.createView(parent);
    }

}
