package app.download.ipc;

/**
 * Columns of the downloader's two tables: its tasks and their chunks, and the key column of each.
 */
public final class SqlConstants {
    public static final String TASK_TABLE_NAME = "download_task";
    public static final String SEGMENT_TABLE_NAME = "download_chunk";

    public static final String[] TASK_TABLE = {
            "_id", "url", "save_path", "temp_path", "name", "chunk_count", "status", "cur_bytes", "total_bytes",
            "etag", "only_wifi", "force", "retry_count", "cur_retry_time", "md5"
    };
    public static final String[] TASK_ID_COLUMN = {"_id"};

    public static final String[] SEGMENT_TABLE = {
            "_id", "chunk_index", "start_offset", "cur_offset", "end_offset", "chunk_content_len", "host_chunk_index"
    };
    public static final String[] SEGMENT_TASK_ID_COLUMN = {"_id"};

    private SqlConstants() {
    }
}
