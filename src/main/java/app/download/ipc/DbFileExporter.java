/*
 * When DbgPostProcessor.dbExportEnabled is set, copies a named database file from the app's data
 * directory to external storage.
 */
package app.download.ipc;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class DbFileExporter {
    public static void exportDatabaseFile(Context context, String name) {
        if (!DbgPostProcessor.dbExportEnabled) {
            return;
        }
        try {
            final File sd = Environment.getExternalStorageDirectory();
            final File data = Environment.getDataDirectory();
            String packageName = context.getApplicationInfo().packageName;

            // If external storage is not writable, or the source file does not exist, nothing is
            // copied and the call returns quietly.
            if (sd.canWrite()) {
                String currentDBPath = String.format(StringCrypto.decryptString(""), packageName, name);
                String backupDBPath = String.format(StringCrypto.decryptString(""), name);
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, backupDBPath);

                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    // Copies the whole file in one transfer into a destination opened afresh, so
                    // any earlier copy there is overwritten.
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                }
            }
        } catch (Exception e) {
            // Any failure becomes an unchecked Error, which the caller must catch or crash.
            throw new Error(e);
        }
    }
}
