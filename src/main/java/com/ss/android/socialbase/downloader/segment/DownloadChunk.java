/*
 * Models one byte range of a download task as a chunk that can be persisted, passed between
 * processes through a Parcel, and split into child ranges. A Cursor row, ContentValues, a bound
 * SQLiteStatement and a Parcel all carry the same seven values: task id, index, start, downloaded
 * position, end, size and status. A root chunk can be split into children that share its task id
 * and point back to it. After that, the root derives its progress from its children, and each
 * child checks its earlier siblings to decide whether its turn has come. The downloaded value is
 * an absolute file position, so byte counts are computed by subtracting a start or checkpoint from
 * it.
 */
package com.ss.android.socialbase.downloader.segment;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.download.ipc.ChunkUpdateListener;
import app.download.ipc.Logger;
import app.download.ipc.StringCrypto;

public class DownloadChunk implements Parcelable {

    /**
     * Rebuilds chunks through the Parcel constructor, so the read order there must match
     * writeToParcel.
     */
    public static final Creator<DownloadChunk> CREATOR = new Creator<DownloadChunk>() {
        @Override
        public DownloadChunk createFromParcel(Parcel in) {
            return new DownloadChunk(in);
        }

        @Override
        public DownloadChunk[] newArray(int size) {
            return new DownloadChunk[size];
        }
    };

    private static final String TAG = "";
    private int taskId;
    private int index;
    private long startPos;
    /**
     * A file position rather than a count: split seeds each child with the position its range
     * starts from, so progress is this value minus startPos.
     */
    private AtomicLong downloadedBytes;
    private long endPos;
    private long size;
    private boolean pending;
    private List<DownloadChunk> children;
    // -1 for a root chunk, otherwise the index of the parent chunk
    private AtomicInteger status;
    /**
     * The 1-based parameter position used by bindToStatement, reset to 0 on each call.
     */
    private int bindIndex;
    private DownloadChunk parent;
    private AtomicBoolean finished;
    /**
     * Total downloaded at the last snapshot. getRemainingBytes measures from it, and so does
     * isSizeReached when this is a root chunk.
     */
    private long lastCheckpoint;

    /**
     * Told about the first child's end and size after split. It is dropped by setFinished.
     */
    private ChunkUpdateListener updateListener;

    /**
     * A null builder leaves the atomic fields null, which is why the getters and setters below
     * guard against null. Status starts at -1 (root), and setParent then overwrites it when a
     * parent is given.
     */
    private DownloadChunk(Builder builder) {
        if (builder == null) return;
        this.taskId = builder.taskId;
        this.startPos = builder.startPos;
        this.downloadedBytes = new AtomicLong(builder.downloadedBytes);
        this.endPos = builder.endPos;
        this.size = builder.size;
        this.index = builder.index;
        this.lastCheckpoint = builder.lastCheckpoint;
        this.status = new AtomicInteger(-1);
        setParent(builder.parent);
        finished = new AtomicBoolean(false);
    }

    /**
     * taskId, index, startPos and endPos are read without a presence check. Downloaded position,
     * status and size fall back to 0, -1 and 0 when their column is absent. Parent, children,
     * listener and lastCheckpoint are not restored, so the result stands alone.
     */
    public DownloadChunk(Cursor cursor) {
        if (cursor == null) return;
        taskId = cursor.getInt(cursor.getColumnIndex(StringCrypto.decryptString("")));
        index = cursor.getInt(cursor.getColumnIndex(StringCrypto.decryptString("")));
        startPos = cursor.getLong(cursor.getColumnIndex(StringCrypto.decryptString("")));
        int totalIdx = cursor.getColumnIndex(StringCrypto.decryptString(""));
        if (totalIdx != -1) {
            downloadedBytes = new AtomicLong(cursor.getLong(totalIdx));
        } else {
            downloadedBytes = new AtomicLong(0l);
        }
        endPos = cursor.getLong(cursor.getColumnIndex(StringCrypto.decryptString("")));
        totalIdx = cursor.getColumnIndex(StringCrypto.decryptString(""));
        if (totalIdx != -1) {
            status = new AtomicInteger(cursor.getInt(totalIdx));
        } else {
            status = new AtomicInteger(-1);
        }
        totalIdx = cursor.getColumnIndex(StringCrypto.decryptString(""));
        if (totalIdx != -1) {
            size = cursor.getLong(totalIdx);
        }
        finished = new AtomicBoolean(false);
    }

    /**
     * Reads in the same order writeToParcel writes. finished, lastCheckpoint, parent and children
     * are not carried across.
     */
    protected DownloadChunk(Parcel in) {
        taskId = in.readInt();
        startPos = in.readLong();
        downloadedBytes = new AtomicLong(in.readLong());
        endPos = in.readLong();
        size = in.readLong();
        index = in.readInt();
        status = new AtomicInteger(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskId);
        dest.writeLong(startPos);
        // Null atomics are written as 0 and -1, the same defaults the Cursor constructor uses for
        // missing columns.
        dest.writeLong(downloadedBytes != null ? downloadedBytes.get() : 0l);
        dest.writeLong(endPos);
        dest.writeLong(size);
        dest.writeInt(index);
        dest.writeInt(status != null ? status.get() : -1);
    }

    /**
     * A split root stores the progress derived by getTotalDownloaded, not its own counter.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(StringCrypto.decryptString(""), taskId);
        values.put(StringCrypto.decryptString(""), index);
        values.put(StringCrypto.decryptString(""), startPos);
        values.put(StringCrypto.decryptString(""), getTotalDownloaded());
        values.put(StringCrypto.decryptString(""), endPos);
        values.put(StringCrypto.decryptString(""), size);
        values.put(StringCrypto.decryptString(""), getStatus());
        return values;
    }

    /**
     * Binds seven values at positions 1 to 7, in the same order as toContentValues, so the
     * statement's placeholders must follow that order. clearBindings removes values left from an
     * earlier chunk.
     */
    public void bindToStatement(SQLiteStatement statement) {
        if (statement == null) return;
        bindIndex = 0;
        statement.clearBindings();
        statement.bindLong(++bindIndex, taskId);
        statement.bindLong(++bindIndex, index);
        statement.bindLong(++bindIndex, startPos);
        statement.bindLong(++bindIndex, getTotalDownloaded());
        statement.bindLong(++bindIndex, endPos);
        statement.bindLong(++bindIndex, size);
        statement.bindLong(++bindIndex, getStatus());
    }


    /**
     * Fields left unset stay 0 and parent stays null, so building without withParent yields a root
     * chunk.
     */
    public static class Builder {
        private int taskId;
        private long startPos;
        private long downloadedBytes;
        private long endPos;
        private long size;
        private int index;
        private DownloadChunk parent;
        private long lastCheckpoint;

        public Builder(int taskId) {
            this.taskId = taskId;
        }

        public Builder withStartPos(long startPos) {
            this.startPos = startPos;
            return this;
        }


        public Builder withDownloadedBytes(long downloadedBytes) {
            this.downloadedBytes = downloadedBytes;
            return this;
        }


        public Builder withEndPos(long endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder withSize(long size) {
            this.size = size;
            return this;
        }

        public Builder withIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder withParent(DownloadChunk parent) {
            this.parent = parent;
            return this;
        }

        public Builder withLastCheckpoint(long lastCheckpoint) {
            this.lastCheckpoint = lastCheckpoint;
            return this;
        }

        public DownloadChunk build() {
            return new DownloadChunk(this);
        }
    }

    public int getStatus() {
        if (status == null) return -1;
        return status.get();
    }

    public void setStatus(int status) {
        if (this.status == null) {
            this.status = new AtomicInteger(status);
        } else {
            this.status.set(status);
        }
    }

    public boolean isFinished() {
        if (finished == null) return false;
        return finished.get();
    }

    public void setUpdateListener(ChunkUpdateListener updateListener) {
        this.updateListener = updateListener;
        updateSnapshot();
    }

    public void setFinished(boolean finished) {
        if (this.finished == null) {
            this.finished = new AtomicBoolean(finished);
        } else {
            this.finished.set(finished);
        }
        this.updateListener = null;
    }

    /**
     * The chunk takes the parent's index as its status, which makes isRoot false unless that index
     * is -1.
     */
    public void setParent(DownloadChunk parent) {
        this.parent = parent;
        if (this.parent != null) {
            setStatus(this.parent.getIndex());
        }
    }

    public DownloadChunk getParent() {
        return parent;
    }

    public boolean isRoot() {
        return getStatus() == -1;
    }

    public DownloadChunk getFirstChild() {
        // A child looks through its parent, so every child of a root gets the same first sibling.
        // It returns null when there are no children.
        DownloadChunk curChunk = !isRoot() ? parent : this;
        if (curChunk != null && curChunk.hasChildren()) {
            return curChunk.getChildren().get(0);
        }
        return null;
    }

    public boolean hasChildren() {
        return children != null && children.size() > 0;
    }

    public void setChildren(List<DownloadChunk> children) {
        this.children = children;
    }

    public List<DownloadChunk> getChildren() {
        return children;
    }

    /**
     * Children must download in list order. Take children A, B, C: C's turn comes only once A and
     * B have reached their size, and a chunk missing from its parent's list returns false.
     */
    public boolean isTurnToDownload() {
        if (parent == null) return true;
        if (!parent.hasChildren()) return false;
        for (int i = 0; i < parent.getChildren().size(); i++) {
            DownloadChunk child = parent.getChildren().get(i);
            if (child != null) {
                int chunkIndex = parent.getChildren().indexOf(this);
                if (chunkIndex > i && !child.isSizeReached()) return false;
                if (chunkIndex == i) return true;
            }
        }
        return false;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * A child counts from startPos; with start 400, size 200 and position 600 it is reached. A
     * root counts from lastCheckpoint when that lies past its start.
     */
    public boolean isSizeReached() {
        long checkPoint = startPos;
        if (isRoot() && lastCheckpoint > startPos) {
            checkPoint = lastCheckpoint;
        }
        return (getTotalDownloaded() - checkPoint) >= size;
    }

    /**
     * Returns the position of the first non-null child listed after this one. It returns -1 with
     * no parent, no later sibling, or when this chunk is not in the list.
     */
    public long getNextSiblingProgress() {
        if (parent == null || parent.getChildren() == null) return -1l;
        int childIndex = parent.getChildren().indexOf(this);
        boolean hasGet = false;
        for (int i = 0; i < parent.getChildren().size(); i++) {
            DownloadChunk child = parent.getChildren().get(i);
            if (child != null) {
                if (hasGet) {
                    return child.getTotalDownloaded();
                }
                if (childIndex == i) {
                    hasGet = true;
                }
            }
        }
        return -1l;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getTaskId() {
        return taskId;
    }

    public long getStartPos() {
        return startPos;
    }

    public long getDownloadedBytes() {
        if (downloadedBytes != null) {
            return downloadedBytes.get();
        }
        return 0;
    }

    public long getTotalDownloaded() {
        // A split root reports the position of the first child still short of its size. For
        // example, children at 200/400 (size 400) and 400/400 (size 200) give 200. Once all
        // children are reached, it reports the largest child position.
        if (isRoot() && hasChildren()) {
            long max = 0;
            for (int i = 0; i < children.size(); i++) {
                DownloadChunk child = children.get(i);
                if (child != null) {
                    if (!child.isSizeReached()) {
                        return child.getDownloadedBytes();
                    } else if (max < child.getDownloadedBytes()) {
                        max = child.getDownloadedBytes();
                    }
                }
            }
            return max;
        }
        return getDownloadedBytes();
    }

    public void setDownloadedBytes(long downloadedBytes) {
        if (this.downloadedBytes != null) {
            this.downloadedBytes.set(downloadedBytes);
        } else {
            this.downloadedBytes = new AtomicLong(downloadedBytes);
        }
    }

    public long getBytesDownloaded() {
        // Without children this is position minus start. With children it sums each child's
        // position minus its start; fresh children after split contribute 0, except the first,
        // which keeps the root's earlier progress.
        long downloadedBytes = getTotalDownloaded() - startPos;
        if (hasChildren()) {
            downloadedBytes = 0;
            for (int i = 0; i < children.size(); i++) {
                DownloadChunk child = children.get(i);
                if (child != null) {
                    downloadedBytes += (child.getTotalDownloaded() - child.getStartPos());
                }
            }
        }
        return downloadedBytes;
    }

    public long getEndPos() {
        return endPos;
    }

    public long getSize() {
        return size;
    }

    /**
     * Called by setUpdateListener, so later remaining-byte figures are measured from the moment a
     * listener is attached.
     */
    public void updateSnapshot() {
        this.lastCheckpoint = getTotalDownloaded();
    }

    public long getRemainingBytes(boolean isLastCheckPoint) {
        long totalDownloaded = getTotalDownloaded();
        // With size 1000, start 0, position 300 and checkpoint 300, passing true gives 1000.
        // Passing false falls back to the start and gives 700. Negative results are clamped to 0.
        long remainingBytes = size - (totalDownloaded - lastCheckpoint);
        if (!isLastCheckPoint && totalDownloaded == lastCheckpoint) {
            remainingBytes = size - (totalDownloaded - startPos);
        }
        Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + size + StringCrypto.decryptString("") + getTotalDownloaded() + StringCrypto.decryptString("") + lastCheckpoint + StringCrypto.decryptString("") + remainingBytes);
        return remainingBytes >= 0 ? remainingBytes : 0;
    }

    // Splits the remaining range of this root chunk into splitCount child chunks.
    public List<DownloadChunk> split(int splitCount, long totalSize) {
        // Only an unsplit root can be split; otherwise null is returned and nothing changes.
        if (!isRoot() || hasChildren()) {
            return null;
        }

        List<DownloadChunk> chunks = new ArrayList<>();
        long lastDownloadedBytes = getDownloadedBytes();
        long remainingBytes = getRemainingBytes(true);
        // A splitCount of 0 throws ArithmeticException. Any remainder of the division is absorbed
        // by the first and last chunks below.
        long sizePerChunk = remainingBytes / splitCount;

        Logger.debug(TAG, StringCrypto.decryptString("") + remainingBytes + StringCrypto.decryptString("") + sizePerChunk + StringCrypto.decryptString("") + index);

        // Example: start 0, end 999, size 1000, position 200, checkpoint 0 and splitCount 4 give
        // 800 remaining and 200 per chunk. The children become 0..399, 400..599, 600..799 and
        // 800..999.
        for (int i = 0; i < splitCount; i++) {
            long startPos, endPos, size;
            if (i == 0) {
                startPos = getStartPos();
                size = sizePerChunk;
                // The first child ends sizePerChunk past the current position, not past its start,
                // so it keeps the bytes already downloaded.
                endPos = lastDownloadedBytes + size - 1;
            } else if (i == splitCount - 1) {
                endPos = getEndPos();
                // When the root's end lies past the current position, the last child runs to that
                // end. Otherwise (for example an end of 0), it takes whatever of remainingBytes
                // the other chunks left.
                if (endPos > lastDownloadedBytes) {
                    startPos = lastDownloadedBytes;
                    size = endPos - startPos + 1;
                } else {
                    startPos = lastDownloadedBytes;
                    size = remainingBytes - (splitCount - 1) * sizePerChunk;
                }
            } else {
                startPos = lastDownloadedBytes;
                size = sizePerChunk;
                endPos = startPos + size - 1;
            }

            // Indexes run -1, -2, and so on; the first is later replaced by the root's index. Each
            // child's position and checkpoint start at its own start, except the first, which
            // starts at the root's position.
            DownloadChunk chunk = new DownloadChunk.Builder(taskId)
                    .withIndex(-i - 1)
                    .withStartPos(startPos)
                    .withDownloadedBytes(lastDownloadedBytes)
                    .withLastCheckpoint(lastDownloadedBytes)
                    .withEndPos(endPos)
                    .withSize(size)
                    .withParent(this)
                    .build();
            Logger.debug(TAG, StringCrypto.decryptString("") + i + StringCrypto.decryptString("") + startPos + StringCrypto.decryptString("") + lastDownloadedBytes + StringCrypto.decryptString("") + endPos + StringCrypto.decryptString("") + size);
            chunks.add(chunk);
            // Advances by the nominal share, even for the last chunk, whose size may differ.
            lastDownloadedBytes += sizePerChunk;
        }

        // Sums the sizes of every child except the first; in the example this is 600.
        long total = 0;
        for (int i = chunks.size() - 1; i > 0; i--) {
            DownloadChunk chunk = chunks.get(i);
            if (chunk != null) {
                total += chunk.getSize();
            }
        }
        Logger.debug(TAG, StringCrypto.decryptString("") + total);

        DownloadChunk chunk = chunks.get(0);
        if (chunk != null) {
            long endPos = getEndPos();
            // The root's full range length is end minus start plus 1, or totalSize minus start
            // when end is 0. In the example 1000 minus 600 leaves the first child a size of 400.
            long originalSize = totalSize - getStartPos();
            if (endPos != 0) {
                originalSize = endPos - getStartPos() + 1;
            }
            chunk.setSize(originalSize - total);
            chunk.setIndex(index);
            if (updateListener != null) {
                // Reports the first child's end and the root's size minus the later children, here
                // 399 and 400.
                updateListener.onChunkUpdate(chunk.getEndPos(), getSize() - total);
            }
        }
        setChildren(chunks);
        return chunks;
    }

    public int getIndex() {
        return index;
    }
}
