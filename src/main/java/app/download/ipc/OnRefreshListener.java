package app.download.ipc;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
