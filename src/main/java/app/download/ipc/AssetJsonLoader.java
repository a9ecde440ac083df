/*
 * Reads a named file from the app's assets into a string and parses it with Gson into the
 * requested type. fromAssetJson gets the text from readAssetText and then parses it. Both steps
 * report failures to ErrorReporter2 and return null rather than throwing. So the caller gets null
 * for a null context or name, a missing or unreadable asset, or malformed JSON.
 */
package app.download.ipc;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;

public class AssetJsonLoader {

    /**
     * Takes a Type rather than a Class so that generic targets, such as a list type token, keep
     * their element type while parsing.
     */
    public static <T> T fromAssetJson(final Context context,
                                      final String jsonName,
                                      final Type type) {

        String jsonSrc = readAssetText(context, jsonName);
        if (jsonSrc == null) {
            return null;
        }

        try {
            final Gson gson = new Gson();
            return gson.fromJson(jsonSrc, type);
        } catch (JsonSyntaxException exp) {
            ErrorReporter2.report(exp);
        }

        return null;
    }


    private static String readAssetText(final Context context, final String jsonName) {
        if (context == null || jsonName == null) {
            return null;
        }

        try {
            InputStream is = context.getResources().getAssets().open(jsonName);
            final byte[] buffer = new byte[1024];
            final ByteArrayOutputStream jsonSrc = new ByteArrayOutputStream();
            int size = 0;
            // read returns -1 at end of stream, so each pass copies one chunk of up to 1024 bytes
            // until the asset is exhausted.
            while ((size = is.read(buffer)) > 0) {
                jsonSrc.write(buffer, 0, size);
            }

            // The bytes are decoded with the platform default charset.
            return new String(jsonSrc.toByteArray());
        } catch (Exception exp) {
            ErrorReporter2.report(exp);
        }

        return null;
    }

}
