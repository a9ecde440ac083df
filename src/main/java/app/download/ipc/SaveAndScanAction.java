/*
 * Task body that writes a bitmap as a quality-80 JPEG, creating any missing parent directories,
 * and then asks the media scanner to index the file. When the scan completes, a NotifyListener is
 * posted through Tasks.post with the task scope, and it passes the scanned Uri to the optional
 * callback. BitmapUtils.saveAndScanJpeg sets the fields once through the constructor, and invoke
 * only reads them.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

final class SaveAndScanAction extends Lambda implements Function1 {

    final String $path;
    final Bitmap $image;
    final Context $context;
    final BitmapUtils.Callback<Uri> $listener;

    /**
     * Untyped Function1 entry point. It casts the argument to TaskScope, runs the typed overload,
     * and always returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((TaskScope) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NonNull final TaskScope<BitmapUtils> PlatformTaskScope) {
        Intrinsics.checkNotNullParameter(PlatformTaskScope, StringFog.decrypt("QRBdVlUKQVMX"));
        File file = new File(this.$path);
        try {
            // If the directories cannot be created, opening the stream below throws
            // FileNotFoundException. That exception is reported and ends the task with no scan and
            // no callback.
            file.getParentFile().mkdirs();
            this.$image.compress(Bitmap.CompressFormat.JPEG, 80, new FileOutputStream(file));
            // scanFile returns at once and the scan finishes later, so the callback fires after
            // this invoke has already returned.
            MediaScannerConnection.scanFile(this.$context, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public final void onScanCompleted(String str, final Uri uri) {
                    // Hands the scanned content Uri to the listener on the caller's side.
                    final class NotifyListener extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object o) {
                            invoke((BitmapUtils) o);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(@NonNull BitmapUtils bitmapUtils) {
                            Intrinsics.checkNotNullParameter(bitmapUtils, StringFog.decrypt("DBY="));
                            BitmapUtils.Callback<Uri> listener = SaveAndScanAction.this.$listener;
                            if (listener != null) {
                                Uri scannedUri = uri;
                                // If the scanner passes a null Uri, checkNotNull throws, so the
                                // listener never receives null.
                                Intrinsics.checkNotNull(scannedUri, StringFog.decrypt("EBBR"));
                                listener.onResult(scannedUri);
                            }
                        }

                        NotifyListener() {
                            super(1);
                        }
                    }
                    // The listener is called from the posted function, not directly inside the
                    // scanner's completion callback.
                    Tasks.post(PlatformTaskScope, (Function1) new NotifyListener());
                }
            });
        } catch (FileNotFoundException e) {
            ErrorReporter.report(e);
        }
    }

    SaveAndScanAction(String str, Bitmap bitmap, Context context, BitmapUtils.Callback callback) {
        super(1);
        this.$path = str;
        this.$image = bitmap;
        this.$context = context;
        this.$listener = callback;
    }
}
