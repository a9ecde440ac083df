package app.download.ipc;

/**
 * 接口，分段获取数据
 */
public interface ChunkWriter {
    
    /**
     * Writes the chunk
     * @param chunk the chunk to be written
     */
    public int write(byte[] chunk);
    
    /**
     * Gets to know if all the contents are finished
     */
    public boolean isFinished();
}
