package app.download.ipc;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.support.annotation.RequiresApi;

import java.util.TimeZone;

class CalendarEventProbe implements Probe {
    private static final String CALENDAR_NAME = StringCrypto.decryptString("");
    private static final String ACCOUNT_NAME = StringCrypto.decryptString("");
    private ContentResolver resolver;

    CalendarEventProbe(Context context) {
        this.resolver = context.getContentResolver();
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public boolean check() throws Throwable {
        try {
            String calendarTimeZone = TimeZone.getDefault().getID();
            ContentValues values = new ContentValues();
            values.put(StringCrypto.decryptString(""), CALENDAR_NAME);
            values.put(StringCrypto.decryptString(""), ACCOUNT_NAME);
            values.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            values.put(StringCrypto.decryptString(""), CALENDAR_NAME);
            values.put(StringCrypto.decryptString(""), 1);
            values.put(StringCrypto.decryptString(""), Color.BLUE);
            values.put(
                    StringCrypto.decryptString(""), CalendarContract.Calendars.CAL_ACCESS_OWNER);

            values.put(StringCrypto.decryptString(""), 1);
            values.put(StringCrypto.decryptString(""), calendarTimeZone);
            values.put(StringCrypto.decryptString(""), CALENDAR_NAME);
            values.put(StringCrypto.decryptString(""), 0);
            Uri calUri = CalendarContract.Calendars.CONTENT_URI;
            calUri =
                    calUri
                            .buildUpon()
                            .appendQueryParameter(
                                    StringCrypto.decryptString(""), StringCrypto.decryptString(""))
                            .appendQueryParameter(StringCrypto.decryptString(""), CALENDAR_NAME)
                            .appendQueryParameter(
                                    StringCrypto.decryptString(""),
                                    StringCrypto.decryptString(""))
                            .build();

            return (ContentUris.parseId(resolver.insert(calUri, values)) > 0);
        } finally {
            Uri calUri = CalendarContract.Calendars.CONTENT_URI.buildUpon().build();
            resolver.delete(
                    calUri,
                    StringCrypto.decryptString(""),
                    new String[]{ACCOUNT_NAME});
        }
    }
}
