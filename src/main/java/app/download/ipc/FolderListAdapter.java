package app.download.ipc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * <h2>文件夹列表adapter</h2>
 */
public class FolderListAdapter extends BaseRecyclerAdapter<String, FolderListAdapter.FolderViewHolder> {

    public FolderListAdapter(Context context) {
        super(context);
    }

    public FolderListAdapter(Context context, List<String> items) {
        super(context, items);
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(AppResources.ViewIds.tv_foldername);
        }
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(AppResources.LayoutIds.c_item_folder, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (position == 0)
            holder.nameView.setText(context.getString(AppResources.StringIds.c_tab_gallery));
        else
            holder.nameView.setText(FileUtils3.displayName(getItem(position)));
    }

}
