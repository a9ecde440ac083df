package app.download.ipc;

public interface OnQueryResultListener {

    void onQueryResult(ItemStatus records);

}
