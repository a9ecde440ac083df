/*
 * Builds report payloads for log upload and parses the server's reply into upload tasks. The first
 * a lists the log directory and takes its first file if it is at most 5 MiB. It fills a report
 * bean with two digests of that file, its name, its size and the group key. The second a turns
 * such a bean into a formatted string with its file entries as a JSON array. The last a turns each
 * element of a JSON response array into an upload task carrying eight header pairs.
 */
package com.huawei.hianalytics.log.f;

import android.text.TextUtils;

import com.huawei.hianalytics.log.f.a.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

class f implements e {
    /**
     * 创建报表数据并将其转换为要上传的bean
     *
     * @param logRootPath 文件根目录
     * @return 报表实例
     */
    @Override
    public com.huawei.hianalytics.log.f.a.b a(String logRootPath, String groupKey) {
        com.huawei.hianalytics.log.f.a.b reportData = new com.huawei.hianalytics.log.f.a.b();
        File logDir = new File(logRootPath);
        File[] files = logDir.listFiles();
        // A directory that is missing, unreadable or empty gives null, which callers treat as
        // nothing to report.
        if (files == null || files.length < 1) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        }
        // Report the first file in the directory.
        File targetFile = files[0];
        // 5242880 bytes is 5 × 1024 × 1024; a file of exactly that size is still reported.
        if (targetFile.length() > 5242880L) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        }
        // Both digests take their algorithm names from decrypted constants. If one fails, its slot
        // holds an empty string and the report is still built.
        String logChecksum = a(targetFile, StringCrypto.decryptString("")); // Compute checksum
        String pddChecksum = a(targetFile, StringCrypto.decryptString("")); // Compute second checksum
        String fileSize = String.valueOf(targetFile.length()); // Fetch file size
        a fileEntry = new a(logChecksum, fileSize, pddChecksum);
        List<a> entries = new ArrayList<>();
        entries.add(fileEntry);
        reportData.a(StringCrypto.decryptString(""));
        reportData.b(targetFile.getName());
        reportData.a(entries);
        // The same size string is stored twice, through c and through e.
        reportData.c(fileSize);
        reportData.d(groupKey);
        reportData.e(fileSize);
        reportData.f(StringCrypto.decryptString(""));
        reportData.g(StringCrypto.decryptString(""));
        reportData.h(StringCrypto.decryptString(""));
        return reportData;
    }

    /**
     * 计算文件摘要
     *
     * @param file    文件对象
     * @param algName 算法名称
     */
    @SuppressWarnings("squid:S2095")
    public String a(File file, String algName) {
        FileInputStream fileIs = null;
        try {
            fileIs = new FileInputStream(file);
            // The whole file is memory-mapped read-only and fed to the digest in one update. The
            // mapping length is read once here, so a file that grows meanwhile is hashed only up
            // to that length.
            MappedByteBuffer buffer = fileIs.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance(algName);
            digest.update(buffer);
            // Signum 1 reads the digest bytes as unsigned. toString(16) drops leading zeros, so a
            // digest whose first byte is 0x0a yields text starting with a, and the text can be
            // shorter than twice the digest length.
            BigInteger bigInteger = new BigInteger(1, digest.digest());
            return bigInteger.toString(16);
        } catch (IOException e) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (NoSuchAlgorithmException e) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } finally {
            // Reached on success and failure alike; fileIs is null if opening the file threw.
            com.huawei.hianalytics.log.e.d.a(1, fileIs);
        }
        return "";
    }

    /**
     * 根据文件报告数据创建报告
     *
     * @param groupId         groupId
     * @param fileReportModel fileReportModel
     * @return 创建的报告
     */
    @Override
    public String a(String groupId, com.huawei.hianalytics.log.f.a.b fileReportModel) throws JSONException {
        // A missing model or an empty group id yields an empty string rather than an exception.
        if (fileReportModel == null || TextUtils.isEmpty(groupId)) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return "";
        }
        List<a> fileEntries = fileReportModel.c();
        JSONArray jsonArray = new JSONArray();
        // Each entry becomes one JSON object of three fields, taken from its c, b and a accessors.
        for (a entry : fileEntries) {
            JSONObject fileEntry = new JSONObject();
            fileEntry.put(StringCrypto.decryptString(""), entry.c());
            fileEntry.put(StringCrypto.decryptString(""), entry.b());
            fileEntry.put(StringCrypto.decryptString(""), entry.a());
            jsonArray.put(fileEntry);
        }
        // The format arguments alternate a decrypted label with a value. The values are groupId
        // joined to two more strings, then model fields a and b, the entry array, and fields d
        // through i. The array is rendered through its toString, and Locale.getDefault affects
        // only locale-sensitive conversions.
        return String.format(Locale.getDefault(), StringCrypto.decryptString(""),
                groupId + StringCrypto.decryptString("") + StringCrypto.decryptString(""), fileReportModel.a(),
                StringCrypto.decryptString(""), fileReportModel.b(),
                StringCrypto.decryptString(""), jsonArray,
                StringCrypto.decryptString(""), fileReportModel.d(),
                StringCrypto.decryptString(""), fileReportModel.e(),
                StringCrypto.decryptString(""), fileReportModel.f(),
                StringCrypto.decryptString(""), fileReportModel.g(),
                StringCrypto.decryptString(""), fileReportModel.h(),
                StringCrypto.decryptString(""), fileReportModel.i());
    }

    /**
     * 从响应内容解析数据
     *
     * @param bodyElements 响应体
     * @param logRootPath  log根路径
     * @return 解析列表
     */
    @Override
    public List<com.huawei.hianalytics.log.f.a.c> a(JSONArray bodyElements, String logRootPath) throws JSONException {
        List<com.huawei.hianalytics.log.f.a.c> tasks = new ArrayList<>();
        for (int i = 0; i < bodyElements.length(); i++) {
            // getJSONObject throws JSONException if an element is not an object, which aborts the
            // whole parse.
            JSONObject jsonObject = bodyElements.getJSONObject(i);
            String contentType = jsonObject.optString(StringCrypto.decryptString(""));
            String responseFileName = jsonObject.optString(StringCrypto.decryptString(""));
            JSONObject params = jsonObject.optJSONObject(StringCrypto.decryptString(""));
            com.huawei.hianalytics.log.f.a.c uploadEntity =
                    new com.huawei.hianalytics.log.f.a.c(responseFileName, contentType, logRootPath);
            // optString returns an empty string for a key absent from params, so a missing key
            // still adds a header, with an empty value.
            uploadEntity.a(StringCrypto.decryptString(""), params.optString(StringCrypto.decryptString("")));
            uploadEntity.a(StringCrypto.decryptString(""), params.optString(StringCrypto.decryptString("")));
            uploadEntity.a(StringCrypto.decryptString(""), params.optString(StringCrypto.decryptString("")));
            uploadEntity.a(StringCrypto.decryptString(""), params.optString(StringCrypto.decryptString("")));
            uploadEntity.a(StringCrypto.decryptString(""), params.optString(StringCrypto.decryptString("")));
            uploadEntity.a(StringCrypto.decryptString(""), params.optString(StringCrypto.decryptString("")));
            uploadEntity.a(StringCrypto.decryptString(""), params.optString(StringCrypto.decryptString("")));
            uploadEntity.a(StringCrypto.decryptString(""), params.optString(StringCrypto.decryptString("")));
            // Tasks keep the response order. d.a later reads each task's URL, content type,
            // directory and headers through a, b, c and d.
            tasks.add(uploadEntity);
        }
        return tasks;
    }
}
