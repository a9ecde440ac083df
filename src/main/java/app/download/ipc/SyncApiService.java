package app.download.ipc;

/**
 * The sync server: fetches the entries for a client and reports the entries it joined or left.
 */
interface SyncApiService {

    SyncApiResult send(ApiRequest request);

    BatchResult sendBatch(ApiRequest request, SyncBatch batch);
}
