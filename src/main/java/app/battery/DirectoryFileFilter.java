/*
 * File filter accepting only non-null directories, for use with File.listFiles.
 */
package app.battery;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return file != null && file.isDirectory();
    }
}
