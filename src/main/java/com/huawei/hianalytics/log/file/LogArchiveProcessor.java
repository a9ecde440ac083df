/*
 * Packs log files into one archive, encrypts a file with a fresh IV, unpacks a bounded archive
 * into a directory, and uploads logs through a chain of signed HTTP requests. An upload first
 * posts the user agent to get a server path and a key, then posts a file description to get upload
 * targets, sends the files with LogUploader, and finally reports the upload id and token.
 * Extraction allows at most ten entries per archive and 5,242,880 bytes per entry. Checked I/O,
 * crypto and JSON failures are caught and logged, then signalled by a false return or by handing
 * the source to deleteEntry.
 */
package com.huawei.hianalytics.log.file;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hianalytics.config.SdkConfig;
import com.huawei.hianalytics.h.Logger;
import com.huawei.hianalytics.log.signing.RequestSigner;
import com.huawei.hianalytics.log.storage.CryptoUtil;
import com.huawei.hianalytics.log.storage.DeviceInfo;
import com.huawei.hianalytics.log.storage.LogFileCleaner;
import com.huawei.hianalytics.log.storage.LogFileUtils;
import com.huawei.hianalytics.log.storage.NetworkHelper;
import com.huawei.hianalytics.log.storage.PrefsHelper;
import com.huawei.hianalytics.strings.HttpRequester;
import com.huawei.hianalytics.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

/**
 * Declares no fields, so instances share no state and every method works only from its arguments,
 * SdkConfig values and files on disk.
 */
public class LogArchiveProcessor
        implements LogFileOperations {
    /**
     * Prepends a constant to the path returned by the server, before uploadLogs matches it against
     * a pattern.
     */
    private String prefixPath(String path) {
        return StringCrypto.decryptString("") + path;
    }

    // Extracts the next entry of the archive, then recurses for the following one.
    private static void extractZip(ZipInputStream zipInputStream, File targetDir) {
        // Each recursion level owns its own stream, and it stays open while deeper levels run
        // because the recursive call sits inside this try; depth grows with the entry count, which
        // unzip limits to ten.
        FileOutputStream fileOutputStream = null;
        try {
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            if (zipEntry == null) {
                return;
            }
            // An empty result means the name could not be resolved or fell outside the base
            // directory; extraction then stops and no later entry is read.
            String name = getSafeCanonicalPath(zipEntry.getName());
            if ("".equals(name)) {
                Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return;
            }
            File file = new File(targetDir.getAbsolutePath() + File.separator + name);
            // mkdirs returns false when the directory already exists, so an existing directory
            // entry also ends extraction.
            if (zipEntry.isDirectory()) {
                if (file.mkdirs()) {
                    extractZip(zipInputStream, targetDir);
                } else {
                    Logger.info(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""));
                }
                return;
            }
            // createNewFile returns false for an existing file, so an existing file is never
            // overwritten and extraction stops there.
            if (!file.createNewFile()) {
                Logger.info(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
                return;
            }
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[2048];
            int total = 0;
            int read;
            // total counts only this entry's bytes and is checked before each write, so the chunk
            // that crosses the limit is never written; with full 2048-byte reads, 2560 chunks
            // reach exactly 5,242,880 and pass, and the next read exceeds the limit and deletes
            // the file.
            while ((read = zipInputStream.read(buffer)) != -1) {
                total += read;
                if (!checkSizeLimit(total, file)) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // Reached after a normal end of entry or after a size break, so an oversized entry is
            // dropped while the following entries are still extracted.
            extractZip(zipInputStream, targetDir);
        } catch (IOException e) {
            Logger.error(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        } finally {
            NetworkHelper.closeQuietly(0, fileOutputStream);
        }
    }

    /**
     * Returns false and removes the partial file once the running count goes above 5,242,880
     * bytes; a count equal to the limit passes.
     */
    private static boolean checkSizeLimit(int size, File file) {
        if (size > 5242880) {
            Logger.error(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            if ((file.exists()) && (file.delete())) {
                Logger.info(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
            }
            return false;
        }
        return true;
    }

    /**
     * Used for the first and third upload requests; the second request calls RequestSigner
     * directly with the same kind of arguments.
     */
    private String signContent(String url, String content, String key)
            throws UnsupportedEncodingException {
        return RequestSigner.signRequest(url, content, key);
    }

    /**
     * The path must split into at least two parts, or the index lookup throws. When the
     * second-to-last part matches a constant, the path is unzipped into a directory formed by
     * replacing every occurrence of the last part's text; otherwise the file is simply deleted.
     */
    private void deleteEntry(String path) {
        String[] parts = path.split(StringCrypto.decryptString(""));
        if (parts[(parts.length - 2)].equals(StringCrypto.decryptString(""))) {
            unzip(path.replace(parts[(parts.length - 1)],
                    StringCrypto.decryptString("")), path);
        } else if (new File(path).delete()) {
            Logger.warn(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        }
    }

    /**
     * Resolves the path against the process working directory and compares it as a plain string
     * prefix with the canonical base directory; a mismatch or an IOException yields an empty
     * string.
     */
    private static String getSafeCanonicalPath(String path) {
        File file = new File(path);
        try {
            String canonicalPath = file.getCanonicalPath();
            if (canonicalPath.startsWith(new File(StringCrypto.decryptString(""))
                    .getCanonicalPath())) {
                return canonicalPath;
            }
            Logger.error(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            return "";
        } catch (IOException e) {
        }
        return "";
    }

    @Override
    public void unzip(String targetPath, String zipPath) {
        // ZipFile is opened only to count entries; the contents are then read in order through a
        // separate ZipInputStream, and both are closed in finally.
        ZipFile zipFile = null;
        ZipInputStream zipInputStream = null;
        try {
            zipFile = new ZipFile(zipPath);
            // More than ten entries refuses the archive before anything is extracted; exactly ten
            // is allowed.
            if (zipFile.size() > 10) {
                Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return;
            }
            zipInputStream = new ZipInputStream(new FileInputStream(zipPath));
            File file = new File(targetPath);
            // A failed directory creation is only logged, and extraction is still attempted.
            if ((!file.exists()) &&
                    (!file.mkdirs())) {
                Logger.info(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
            }
            extractZip(zipInputStream, file);
            // extractZip reports no result, so the archive is deleted even when extraction stopped
            // early or skipped an oversized entry.
            File zipArchive = new File(zipPath);
            if (zipArchive.delete()) {
                Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        } catch (FileNotFoundException e) {
            Logger.error(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        } catch (IOException e) {
            Logger.error(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        } finally {
            NetworkHelper.closeQuietly(4, zipInputStream);
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
        }
    }

    @Override
    public void encryptFile(String sourcePath, String targetPath, Key key) {
        byte[] iv = CryptoUtil.randomIv();
        // Mode 1 is Cipher.ENCRYPT_MODE; when no cipher can be built, the source goes through
        // deleteEntry and no target is written.
        Cipher cipher = CryptoUtil.createCipher(1, key, iv);
        if (cipher == null) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            deleteEntry(sourcePath);
            return;
        }
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(sourcePath);
            fileOutputStream = new FileOutputStream(targetPath);
            // The IV is stored in front of the encrypted blocks.
            fileOutputStream.write(iv);
            byte[] buffer = new byte[2048];
            int read;
            while ((read = fileInputStream.read(buffer)) != -1) {
                // doFinal is called once per read, so each chunk of up to 2048 bytes is completed
                // on its own rather than as one stream; decryption must follow the same chunk
                // boundaries after the leading IV.
                byte[] encrypted = cipher.doFinal(buffer, 0, read);
                fileOutputStream.write(encrypted);
            }
        } catch (FileNotFoundException e) {
            Logger.error(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        } catch (BadPaddingException e) {
            Logger.error(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            deleteEntry(sourcePath);
        } catch (IllegalBlockSizeException e) {
            Logger.error(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            deleteEntry(sourcePath);
        } catch (IOException e) {
            Logger.error(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            deleteEntry(sourcePath);
        } finally {
            NetworkHelper.closeQuietly(1, fileInputStream);
            NetworkHelper.closeQuietly(0, fileOutputStream);
        }
    }

    @Override
    public boolean uploadLogs(String filePath, String fileName, Context context) {
        // A blank path or name, or a null context, ends the upload before any configuration is
        // read.
        if ((TextUtils.isEmpty(filePath)) || (TextUtils.isEmpty(fileName)) || (context == null)) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
        String secretKey = SdkConfig.getSecretKey();
        String appId = SdkConfig.getAppId();
        if ((TextUtils.isEmpty(appId)) || (TextUtils.isEmpty(secretKey))) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
        ReportBuilder reportBuilder = new FileReportBuilder();
        String url = SdkConfig.getServerUrl();
        // The configured server URL is substituted into a constant template, and the app id is
        // appended to form the first request URL.
        url = StringCrypto.decryptString("").replace(StringCrypto.decryptString(""), url);
        String requestUrl = url.concat(StringCrypto.decryptString(""))
                .concat(appId);

        String userAgent = DeviceInfo.getUserAgent(context);
        try {
            // The first request is signed with the app secret key; later requests are signed with
            // the key returned here.
            String signature = signContent(requestUrl, userAgent, secretKey);
            JSONObject response = new JSONObject(
                    HttpRequester.postStringWithDeviceInfo(requestUrl, userAgent, signature).getBody());
            String resultCode = response.getString(StringCrypto.decryptString(""));
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + resultCode);
            // getString throws JSONException when the code is missing, which ends in the final
            // false return; a code that does not match returns false at once.
            if (!resultCode.equals(StringCrypto.decryptString(""))) {
                return false;
            }
            String serverPath = response.optString(StringCrypto.decryptString(""), "");
            String uploadKey = response.optString(StringCrypto.decryptString(""), "");
            serverPath = prefixPath(serverPath);
            // The prefixed server path must match the pattern before it is used as the host for
            // the next two requests.
            if (!StringUtils.matches(serverPath, StringCrypto.decryptString(""))) {
                Logger.info(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
                return false;
            }
            url = StringCrypto.decryptString("").replace(StringCrypto.decryptString(""), serverPath);

            requestUrl = url.concat(StringCrypto.decryptString(""))
                    .concat(appId);
            // The second body combines the user agent with file details built from filePath and
            // fileName.
            String requestBody = reportBuilder.buildRequestBody(userAgent,
                    reportBuilder.buildFileInfo(filePath, fileName));
            signature = RequestSigner.signRequest(requestUrl, requestBody, uploadKey);
            JSONObject uploadResponse = new JSONObject(
                    HttpRequester.postStringWithDeviceInfo(requestUrl, requestBody, signature).getBody());
            String uploadCode = uploadResponse.getString(StringCrypto.decryptString(""));
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + uploadCode);
            if (!uploadCode.equals(StringCrypto.decryptString(""))) {
                return false;
            }
            // The rate in the second response is parsed and saved before any file is sent.
            LogFileUtils.parseAndSaveRate(context, uploadResponse.getString(StringCrypto.decryptString("")));
            String uploadId = uploadResponse.optString(StringCrypto.decryptString(""));
            String uploadToken = uploadResponse.optString(StringCrypto.decryptString(""));
            int statusCode = LogUploader.uploadFiles(reportBuilder.buildUploadList(
                    uploadResponse.getJSONArray(StringCrypto.decryptString("")), filePath));
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + statusCode);
            // Only status 200 counts as success; then the current time is stored in the default
            // preferences, and any other status returns false.
            if (statusCode == 200) {
                Logger.info(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
                long now = System.currentTimeMillis();
                PrefsHelper.putValue(PrefsHelper.getDefaultPrefs(context),
                        StringCrypto.decryptString(""), Long.valueOf(now));
            } else {
                Logger.warn(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
                return false;
            }

            url = StringCrypto.decryptString("")
                    .replace(StringCrypto.decryptString(""), serverPath);
            requestUrl = url.concat(StringCrypto.decryptString("")).concat(appId);

            // The third body joins the user agent, upload id and upload token with constant
            // separators; the id and token are empty when the second response lacked them.
            String reportBody = userAgent.concat(StringCrypto.decryptString("")).concat(uploadId)
                    .concat(StringCrypto.decryptString("")).concat(uploadToken);
            signature = signContent(requestUrl, reportBody, uploadKey);
            JSONObject reportResponse = new JSONObject(
                    HttpRequester.postStringWithDeviceInfo(requestUrl, reportBody, signature).getBody());
            resultCode = reportResponse.getString(StringCrypto.decryptString(""));
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + resultCode);
            // The third response code is only logged, so true is returned once the report request
            // gets any parsable reply.
            return true;
        } catch (IOException e) {
            Logger.error(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            return false;
        } catch (JSONException e) {
            Logger.error(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        }
        return false;
    }

    @Override
    public boolean mergeFilesInto(String sourceDir, String fileName, String targetDir) {
        File[] files = LogFileManager.listFiles2(sourceDir);
        if (files.length < 1) {
            Logger.error(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
            return false;
        }
        File file = new File(targetDir + fileName);

        int i = 0;
        // Zipping is tried at most twice; after the second failure any partial archive is deleted.
        for (int j = 0; j < 2; j++) {
            if (LogFileUtils.zipFiles(files, file)) {
                i = 1;
                break;
            }
            if (j == 1) {
                Logger.info(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
                if ((file.exists()) && (file.delete())) {
                    Logger.info(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""));
                }
            }
        }
        if (i != 0) {
            // The source directory is removed only after a successful zip, so its files stay in
            // place for a later retry on failure.
            LogFileCleaner.deleteFile(new File(sourceDir));
            return true;
        }
        return false;
    }
}
