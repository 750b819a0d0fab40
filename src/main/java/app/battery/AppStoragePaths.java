/*
 * Computes two fixed directories under the external storage root once, when the class is first
 * initialized.
 */
package app.battery;

import android.os.Environment;

public final class AppStoragePaths {

    public static final String backupRestoreDir;
    public static final String bookExportDir;

    static {
        String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/示例应用/示例追书/";
        backupRestoreDir = baseDir + "备份与恢复";
        bookExportDir = baseDir + "书籍导出";
    }
}
