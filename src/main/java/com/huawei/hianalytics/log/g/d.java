/*
 * Writes one event to a single file in a directory: a JSON header line of build, device and
 * configured identifier fields, a newline, then the event body built from the bundle's content and
 * event id. Each write replaces the file, and a file over 25600 bytes is deleted before or after
 * writing. run only calls a(), so whichever executor runs the task does the work.
 */
package com.huawei.hianalytics.log.g;

import android.os.Build;
import android.os.Bundle;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class d
        implements e {
    /**
     * Bundle read for two string entries, the content and the event id that a.java stores.
     */
    private Bundle c;

    private String b_3;

    private String a_10;

    /**
     * The file name comes second and the directory third, matching a.java, which passes the cache
     * path last.
     */
    public d(Bundle bundle, String fileName, String dirPath) {
        this.c = bundle;
        this.a_10 = fileName;
        this.b_3 = dirPath;
    }

    private void a() {
        File file = new File(this.b_3, this.a_10);
        // An existing file over 25600 bytes that is deleted ends this call, so this event is not
        // written; if deletion fails, the write proceeds and overwrites the file.
        if ((file.length() > 25600L) && (file.delete())) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        String content = this.c.getString(StringCrypto.decryptString(""));
        String eventId = this.c.getString(StringCrypto.decryptString(""));
        String wrapAsJson = com.huawei.hianalytics.log.e.e.a(eventId, content);
        String primaryId = "";
        String tertiaryId = "";
        String secondaryId = "";
        // The kind of the configured result selects which one of the three id slots takes its
        // value; the other two stay empty strings, and an unmatched kind leaves all three empty.
        com.huawei.hianalytics.c.a configResult = com.huawei.hianalytics.d.a.a().b();
        switch (configResult.a()) {
            case b:
                secondaryId = configResult.b();
                break;
            case a:
                primaryId = configResult.b();
                break;
            case c:
                tertiaryId = configResult.b();
                break;
            default:
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            jSONObject.putOpt(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            jSONObject.putOpt(StringCrypto.decryptString(""), Build.DISPLAY);
            // Each id slot and the d.a().d() value pass through e.b.a before they go into the
            // header.
            jSONObject.putOpt(StringCrypto.decryptString(""), com.huawei.hianalytics.log.e.b
                            .a(primaryId));
            jSONObject.putOpt(StringCrypto.decryptString(""), com.huawei.hianalytics.log.e.b
                            .a(secondaryId));
            jSONObject.putOpt(StringCrypto.decryptString(""), com.huawei.hianalytics.log.e.b
                            .a(tertiaryId));
            jSONObject.putOpt(StringCrypto.decryptString(""), com.huawei.hianalytics.log.e.b
                            .a(com.huawei.hianalytics.d.a.a().d()));
            jSONObject.putOpt(StringCrypto.decryptString(""), eventId);
            long now = System.currentTimeMillis();
            jSONObject.putOpt(StringCrypto.decryptString(""), now + "");
            jSONObject.putOpt(StringCrypto.decryptString(""),
                    com.huawei.hianalytics.d.a.a().e());
            jSONObject.putOpt(StringCrypto.decryptString(""),
                    com.huawei.hianalytics.d.a.a().f());
            jSONObject.putOpt(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            jSONObject.putOpt(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            jSONObject.putOpt(StringCrypto.decryptString(""), Build.MODEL);
            jSONObject.putOpt(StringCrypto.decryptString(""), com.huawei.hianalytics.a.b.d());
        } catch (JSONException jSONException) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        String header = jSONObject.toString();
        FileOutputStream fileOutputStream = null;
        BufferedWriter bufferedWriter = null;
        try {
            // Opening without append truncates the file, so it holds only the latest event.
            fileOutputStream = new FileOutputStream(file);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream,
                    StringCrypto.decryptString("")));
            // No newline follows the body.
            bufferedWriter.append(header + "\n");
            bufferedWriter.append(wrapAsJson);
            bufferedWriter.flush();
        } catch (FileNotFoundException localFileNotFoundException) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (IOException localIOException) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } finally {
            // Both the writer and the stream reach e.d.a in finally, including after an exception.
            com.huawei.hianalytics.log.e.d.a(9, bufferedWriter);
            com.huawei.hianalytics.log.e.d.a(0, fileOutputStream);
        }
        // A result over 25600 bytes is deleted, so no file above that size remains once deletion
        // succeeds.
        if ((file.length() > 25600L) && (file.delete())) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }

    @Override
    public void run() {
        a();
    }
}
