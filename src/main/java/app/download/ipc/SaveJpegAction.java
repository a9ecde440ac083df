/*
 * Task body that writes a bitmap as a quality-80 JPEG to the given path, creating any missing
 * parent directories. It then posts a NotifyListener through Tasks.post, which hands the same path
 * to the optional callback. It follows the same steps as SaveAndScanAction but has no media scan,
 * so the post happens as soon as compress returns.
 */
package app.download.ipc;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

final class SaveJpegAction extends Lambda implements Function1 {

    final String $path;
    final Bitmap $image;
    final BitmapUtils.Callback<String> $listener;

    @Override
    public Object invoke(Object o) {
        invoke((TaskScope) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NonNull TaskScope<BitmapUtils> PlatformTaskScope) {
        Intrinsics.checkNotNullParameter(PlatformTaskScope, StringFog.decrypt("QRBdVlUKQVMX"));
        File file = new File(this.$path);
        try {
            // If the directories cannot be created, the FileOutputStream constructor throws
            // FileNotFoundException, which is reported. Nothing is posted in that case, so the
            // callback never hears about the failure.
            file.getParentFile().mkdirs();
            this.$image.compress(Bitmap.CompressFormat.JPEG, 80, new FileOutputStream(file));
            // Reports the saved path back on the caller's side once writing is done.
            final class NotifyListener extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    invoke((BitmapUtils) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NonNull BitmapUtils bitmapUtils) {
                    Intrinsics.checkNotNullParameter(bitmapUtils, StringFog.decrypt("DBY="));
                    BitmapUtils.Callback<String> listener = SaveJpegAction.this.$listener;
                    if (listener != null) {
                        // The listener receives the path exactly as it was passed to the
                        // constructor, not a resolved form.
                        listener.onResult(SaveJpegAction.this.$path);
                    }
                }

                NotifyListener() {
                    super(1);
                }
            }
            Tasks.post(PlatformTaskScope, (Function1) new NotifyListener());
        } catch (FileNotFoundException e) {
            ErrorReporter.report(e);
        }
    }

    SaveJpegAction(String str, Bitmap bitmap, BitmapUtils.Callback callback) {
        super(1);
        this.$path = str;
        this.$image = bitmap;
        this.$listener = callback;
    }
}
