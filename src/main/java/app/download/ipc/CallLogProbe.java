package app.download.ipc;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.support.annotation.RequiresPermission;

class CallLogProbe implements Probe {
    private ContentResolver resolver;

    CallLogProbe(Context context) {
        this.resolver = context.getContentResolver();
    }

    @RequiresPermission("android.permission.READ_CALL_LOG")
    @Override
    public boolean check() throws Throwable {
        String[] projection
                = {
                StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")
        };
        Cursor cursor = resolver.query(CallLog.Calls.CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            try {
                Probe.CursorReader.read(cursor);
            } finally {
                cursor.close();
            }
            return true;
        }
        return false;
    }
}
