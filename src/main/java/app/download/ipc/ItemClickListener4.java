package app.download.ipc;

public interface ItemClickListener4<V> {
    void onItemClick(V v, int position);
}
