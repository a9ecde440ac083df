/*
 * Reads text files bundled in the app's assets and checks whether one holds a non-empty JSON
 * object. readAsset opens the asset and hands the stream to readStream, which reads it as text;
 * isValidJsonAsset builds on readAsset and treats an empty read or any parse failure as invalid.
 */
package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

public class AssetUtils {

    /**
     * 读取assets下的纯文本
     * @param context 上下文
     * @param catalog 目录名（含文件名）
     * @return 文件内容
     */
    public static String readAsset(Context context, String catalog) {
        // A null context yields an empty string instead of an exception, so callers can test the
        // result with TextUtils.isEmpty.
        if (context == null) {
            return "";
        }

        try {
            InputStream inputStream = context.getAssets().open(catalog);
            return readStream(inputStream);
        } catch (Exception e) {
            // Any failure, such as a missing asset, is passed to ErrorReporter2 and falls through
            // to the empty-string result.
            ErrorReporter2.logException(e);
        }

        return "";
    }

    /**
     * 根据stream输入一个纯文本
     * @param in stream
     * @return 返回输入流获取到的纯文本
     */
    public static String readStream(InputStream in) {
        String s = null;
        try {
            Scanner scanner = new Scanner(in, StringCrypto.decryptString("")).useDelimiter(StringCrypto.decryptString(""));
            // The delimiter set on the scanner decides how much one next() call returns; an input
            // with no token gives null rather than an empty string.
            s = scanner.hasNext() ? scanner.next() : null;
            in.close();
        } catch (IOException e) {
            ErrorReporter2.logException(e);
        }

        return s;
    }

    /**
     * 判断assets下的json文件是否合法
     * @param context 上下文
     * @param fileName 文件名
     * @return true 合法
     */
    public static boolean isValidJsonAsset(Context context, String fileName) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            return false;
        }

        try {
            String config = readAsset(context, fileName);
            if (TextUtils.isEmpty(config)) {
                return false;
            }

            JSONObject object = new JSONObject(config);
            // An object with no keys, such as {}, counts as invalid, as does any text the
            // JSONObject constructor rejects.
            return object.length() > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
