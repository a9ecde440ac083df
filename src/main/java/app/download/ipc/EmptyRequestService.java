/*
 * A SyncApiService that does no work. Both methods return null, so callers must handle null
 * results.
 */
package app.download.ipc;

class EmptyRequestService implements SyncApiService {

    @Override
    public SyncApiResult send(final ApiRequest request) {
        return null;
    }

    @Override
    public BatchResult sendBatch(final ApiRequest request, final SyncBatch b) {
        return null;
    }

}
