/*
 * Serializable holder for three LanguageConfig fields, en, es and pt. loadDefaultResources reads a
 * bundled asset, named by StringCrypto.decryptString, fully into memory and lets Gson map its JSON
 * onto those fields, returning null if anything fails.
 */
package app.download.ipc;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;

public class ReminderTexts implements Serializable {
    public LanguageConfig en;
    public LanguageConfig es;
    public LanguageConfig pt;

    public static ReminderTexts loadDefaultResources() {
        InputStream inputStream = null;
        ByteArrayOutputStream baos = null;
        try {
            inputStream = AppContext.getContext().getResources().getAssets().open(StringCrypto.decryptString(""));
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            // The loop ends when read returns -1 at the end of the stream.
            while ((count = inputStream.read(buffer)) > 0) {
                baos.write(buffer, 0, count);
            }
            // The bytes are decoded with the platform default charset.
            String combineJson = new String(baos.toByteArray());
            Type type = new TypeToken<ReminderTexts>() {
            }.getType();
            return new Gson().fromJson(combineJson, type);
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return null;
        } finally {
            // Both streams are closed in finally, whether or not parsing succeeded; a failure
            // while closing is only reported.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ErrorReporter2.report(e);
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    ErrorReporter2.report(e);
                }
            }
        }
    }
}
