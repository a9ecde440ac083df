package com.daltedex.ads.naga.internal;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A size-bounded cache of files in one directory: each entry has valueCount files named
 * "key.index"; an edit writes "key.index.tmp" files that replace them when it is committed.
 * When the files together pass maxSize, the least recently used entries are removed.
 */
public final class DiskLruCache implements Closeable {
    public final File directory;
    private final int appVersion;
    private final int valueCount;
    private final long maxSize;
    private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>(0, 0.75f, true);
    private long size;
    private boolean closed;

    private DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be > 0");
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        DiskLruCache cache = new DiskLruCache(directory, appVersion, valueCount, maxSize);
        cache.readExisting();
        return cache;
    }

    /** Takes in the complete entries already on disk, oldest first. */
    private void readExisting() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        List<File> list = new ArrayList<>();
        Collections.addAll(list, files);
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File file : list) {
            String name = file.getName();
            if (name.endsWith(".tmp")) {
                file.delete();
                continue;
            }
            int dot = name.lastIndexOf('.');
            if (dot <= 0 || !name.substring(dot + 1).equals("0")) {
                continue;
            }
            String key = name.substring(0, dot);
            Entry entry = new Entry(key);
            boolean complete = true;
            for (int i = 0; i < valueCount; i++) {
                File clean = entry.getCleanFile(i);
                if (!clean.exists()) {
                    complete = false;
                    break;
                }
                entry.lengths[i] = clean.length();
            }
            if (complete) {
                entry.readable = true;
                entries.put(key, entry);
                for (long l : entry.lengths) {
                    size += l;
                }
            }
        }
    }

    public synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        Entry entry = entries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        InputStream[] streams = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                streams[i] = new FileInputStream(entry.getCleanFile(i));
            }
        } catch (FileNotFoundException e) {
            for (InputStream in : streams) {
                AdUtils.closeQuietly(in);
            }
            return null;
        }
        return new Snapshot(key, streams, entry.lengths.clone());
    }

    /** Starts an edit of the entry; null if another edit of it is under way. */
    public synchronized Editor edit(String key, long expectedSequenceNumber) throws IOException {
        checkNotClosed();
        Entry entry = entries.get(key);
        if (entry == null) {
            entry = new Entry(key);
            entries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        Editor editor = new Editor(entry);
        entry.currentEditor = editor;
        return editor;
    }

    public static void completeEdit(DiskLruCache cache, Editor editor, boolean success) throws IOException {
        cache.completeEdit(editor, success);
    }

    private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        Entry entry = editor.entry;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.getDirtyFile(i);
            if (success && dirty.exists()) {
                File clean = entry.getCleanFile(i);
                clean.delete();
                dirty.renameTo(clean);
                long oldLength = entry.lengths[i];
                long newLength = clean.length();
                entry.lengths[i] = newLength;
                size = size - oldLength + newLength;
            } else {
                dirty.delete();
            }
        }
        entry.currentEditor = null;
        if (success) {
            entry.readable = true;
        } else if (!entry.readable) {
            entries.remove(entry.key);
        }
        trimToSize();
    }

    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        Entry entry = entries.get(key);
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            File file = entry.getCleanFile(i);
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        entries.remove(key);
        return true;
    }

    public synchronized long size() {
        return size;
    }

    public synchronized void flush() throws IOException {
        checkNotClosed();
        trimToSize();
    }

    @Override
    public synchronized void close() throws IOException {
        if (closed) {
            return;
        }
        for (Entry entry : new ArrayList<>(entries.values())) {
            if (entry.currentEditor != null) {
                entry.currentEditor.abort();
            }
        }
        trimToSize();
        closed = true;
    }

    private void trimToSize() throws IOException {
        while (size > maxSize) {
            String toEvict = null;
            for (Map.Entry<String, Entry> e : entries.entrySet()) {
                if (e.getValue().currentEditor == null) {
                    toEvict = e.getKey();
                    break;
                }
            }
            if (toEvict == null) {
                return;
            }
            remove(toEvict);
        }
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("cache is closed");
        }
    }

    /** The values of one entry as they were when it was read. */
    public static final class Snapshot implements Closeable {
        public final String key;
        public final InputStream[] streams;
        public final long[] lengths;

        Snapshot(String key, InputStream[] streams, long[] lengths) {
            this.key = key;
            this.streams = streams;
            this.lengths = lengths;
        }

        @Override
        public void close() {
            for (InputStream in : streams) {
                AdUtils.closeQuietly(in);
            }
        }
    }

    /** One edit of an entry; its files become visible on commit. */
    public final class Editor {
        public final Entry entry;
        public boolean hasErrors;

        Editor(Entry entry) {
            this.entry = entry;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            synchronized (DiskLruCache.this) {
                if (entry.currentEditor != this) {
                    throw new IllegalStateException();
                }
                return new FilterOutputStream(new FileOutputStream(entry.getDirtyFile(index))) {
                    @Override
                    public void write(int oneByte) {
                        try {
                            out.write(oneByte);
                        } catch (IOException e) {
                            hasErrors = true;
                        }
                    }

                    @Override
                    public void write(byte[] buffer, int offset, int length) {
                        try {
                            out.write(buffer, offset, length);
                        } catch (IOException e) {
                            hasErrors = true;
                        }
                    }

                    @Override
                    public void close() {
                        try {
                            out.close();
                        } catch (IOException e) {
                            hasErrors = true;
                        }
                    }

                    @Override
                    public void flush() {
                        try {
                            out.flush();
                        } catch (IOException e) {
                            hasErrors = true;
                        }
                    }
                };
            }
        }

        public void commit() throws IOException {
            completeEdit(this, !hasErrors);
        }

        public void abort() throws IOException {
            completeEdit(this, false);
        }
    }

    public final class Entry {
        public final String key;
        final long[] lengths;
        boolean readable;
        Editor currentEditor;

        Entry(String key) {
            this.key = key;
            this.lengths = new long[valueCount];
        }

        File getCleanFile(int i) {
            return new File(directory, key + "." + i);
        }

        File getDirtyFile(int i) {
            return new File(directory, key + "." + i + ".tmp");
        }
    }
}
