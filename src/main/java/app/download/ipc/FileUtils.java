package app.download.ipc;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class FileUtils {
    static void appendLine(File file, String raw) throws IOException {
        if (file == null || TextUtils.isEmpty(raw))
            return;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, true);
            raw += '\n';
            out.write(raw.getBytes());
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    static void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) return;
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    static String readFile(String filePath) throws FileNotFoundException, IOException {
        if (TextUtils.isEmpty(filePath))
            return null;
        File file = new File(filePath);
        BufferedReader reader = new BufferedReader(new FileReader(file));
        String line;
        StringBuilder builder = new StringBuilder();
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        CacheUtils.closeQuietly(reader);
        return builder.toString();
    }
}
