package app.download.ipc;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.VoicemailContract;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

class VoicemailProbe implements Probe {
    private ContentResolver resolver;

    VoicemailProbe(Context context) {
        this.resolver = context.getContentResolver();
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public boolean check() throws Throwable {
        try {
            Uri uri = VoicemailContract.Voicemails.CONTENT_URI;

            ContentValues values = new ContentValues();

            values.put(StringCrypto.decryptString(""), System.currentTimeMillis());
            values.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            values.put(StringCrypto.decryptString(""), 1);
            values.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            values.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            values.put(StringCrypto.decryptString(""), 0);

            long id = ContentUris.parseId(resolver.insert(uri, values));
            String selection = StringCrypto.decryptString("");
            String[] selectionArgs = {Long.toString(id)};
            return resolver.delete(uri, selection, selectionArgs) > 0;
        } catch (Exception e) {
            String message = e.getMessage();
            if (!TextUtils.isEmpty(message)) {
                return !message.toLowerCase().contains(StringCrypto.decryptString(""));
            }
            return false;
        }
    }
}
