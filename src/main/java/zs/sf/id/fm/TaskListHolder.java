/*
 * Declares setTasks, taking a list of c values, and getNames, returning a list of name strings.
 */
package zs.sf.id.fm;

import com.ss.android.socialbase.downloader.segment.c;

import java.util.List;

public interface TaskListHolder {
    void setTasks(List<c> conditions);

    List<String> getNames();
}
