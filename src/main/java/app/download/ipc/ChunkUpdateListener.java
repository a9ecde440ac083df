package app.download.ipc;

/**
 * Told by a download chunk when it has been split: the first child's end position and the bytes it still owns.
 */
public interface ChunkUpdateListener {
    void onChunkUpdate(long endPos, long remainingSize);
}
