package app.download.ipc;

import java.util.List;

import zs.sf.id.fm.ApiPaths;

/**
 * The interest groups (topics) to pick from, and saving the user's pick.
 */
public class ContentService extends ServerModule {

    public void fetchInterests(int page, String type, String cursor, Object requestParams, int refresh,
                               ResultCallback5<MediaListResponse> callback) {
        callData(ApiPaths.INTEREST_LIST, body("page", page, "type", type, "cursor", cursor,
                "params", requestParams, "refresh", refresh), MediaListResponse.class, callback);
    }

    public void updateInterests(List<?> selected, RequestCallback2 callback) {
        callSimple(ApiPaths.INTEREST_UPDATE, body("selected", selected), callback);
    }
}
