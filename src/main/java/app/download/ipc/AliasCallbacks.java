/*
 * Declares alias operations, each reporting its outcome asynchronously through a callback instead
 * of a return value.
 */
package app.download.ipc;

import java.util.List;

public interface AliasCallbacks {

void updateAliases(List<TagItem> tags, RequestCallback2 callback);

void setAliasLevel(String uuid, int level, RequestCallback2 callback);

void queryAlias(String alias, String type, ResultCallback5<AliasItem> callback);
}
