package app.download.ipc;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files oldest first (by last modification time).
 */
public class FileAgeComparator implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        long diff = a.lastModified() - b.lastModified();
        return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
    }
}
