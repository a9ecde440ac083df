package app.download.ipc;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
