package app.download.ipc;

class EmptyRequestService implements ApiService {

    @Override
    public ApiResult send(final ApiRequest request) {
        return null;
    }

    @Override
    public BatchResult sendBatch(final ApiRequest request, final SyncBatch b) {
        return null;
    }

}
