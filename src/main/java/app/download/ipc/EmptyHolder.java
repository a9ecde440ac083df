/*
 * Holds an item view for a list row that binds no data.
 */
package app.download.ipc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyHolder extends RecyclerView.ViewHolder {

  public EmptyHolder(View itemView) {
    super(itemView);
  }
}
