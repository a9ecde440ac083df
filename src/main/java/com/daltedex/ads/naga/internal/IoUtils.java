/*
 * Static I/O helpers: a charset resolved once from a StringCrypto name, quiet closing of a
 * Closeable, and recursive emptying of a directory.
 */
package com.daltedex.ads.naga.internal;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import app.download.ipc.StringCrypto;

public final class IoUtils {
    public final static Charset defaultCharset = Charset.forName(StringCrypto.decryptString(""));

    // Looked up only so that an unsupported charset fails on class load.
    static {
        Charset.forName(StringCrypto.decryptString(""));
    }

    /**
     * A null argument does nothing. Checked exceptions from close are swallowed, but
     * RuntimeExceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Removes everything beneath file depth-first but keeps file itself. listFiles returns null
     * when file is not a listable directory, which throws at once. The first child that cannot be
     * deleted aborts with an IOException, which can leave the tree partly removed.
     */
    public static void deleteContents(File file) throws IOException {
        File[] files = file.listFiles();
        if (files == null) {
            throw new IOException(StringCrypto.decryptString("") + file);
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory.
                deleteContents(f);
            }
            if (!f.delete()) {
                throw new IOException(StringCrypto.decryptString("") + f);
            }
        }
    }
}
