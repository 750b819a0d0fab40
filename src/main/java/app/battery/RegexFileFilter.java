/*
 * File filter that accepts regular files whose names contain a match of an optional pattern, and
 * always rejects directories.
 */
package app.battery;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexFileFilter implements FileFilter {
    public final Pattern pattern;

    public RegexFileFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File file) {
        if (file == null) {
            return false;
        }

        if (file.isDirectory()) {
            return false;
        } else if (null == pattern) {
            // A null pattern accepts every non-directory.
            return true;
        } else {
            // find searches anywhere in the name rather than the whole name, so pattern "txt$"
            // accepts "notes.txt".
            Matcher matcher = pattern.matcher(file.getName());
            if (null != matcher) {
                return matcher.find();
            }
        }

        return true;
    }
}
