/*
 * FileFilter that accepts only regular files whose name starts with a fixed prefix and fully
 * matches the given pattern; a null path is rejected.
 */
package app.download.ipc;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

final class PatternFileFilter implements FileFilter {
    final Pattern namePattern;

    PatternFileFilter(Pattern pattern) {
        namePattern = pattern;
    }

    @Override
    public boolean accept(File pathname) {
        String name = pathname != null ? pathname.getName() : null;
        return name != null && name.startsWith(StringCrypto.decryptString("")) && pathname.isFile() && namePattern.matcher(name).matches();
    }

}
