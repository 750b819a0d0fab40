/*
 * File helpers: POSIX permission changes through java.nio.file (Android O and up), reads at a
 * position or of a whole file, and loading an asset into memory. Failures are logged and returned
 * as false, 0, "" or null instead of being thrown. setFolderPermission climbs from a file to the
 * root and sets each level to rwxrwxrwx, handling parents before children.
 */
package com.vivo.speechsdk.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.HashSet;
import java.util.Set;

public class FileUtils {
    private static String TAG = "FileUtils";

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean changeFolderPermission(final File file) {
        if (file == null || !file.exists()) {
            LogUtil.e(TAG, "file is null or not exists");
            return false;
        }
        Path path;
        try {
            path = Paths.get(file.getAbsolutePath());
            String permission1 = PosixFilePermissions.toString(Files.getPosixFilePermissions(path));
            // The method returns false both here and on failure, so a true result means the mode
            // was really changed.
            if ("rwxrwxrwx".equals(permission1)) {
                LogUtil.i(TAG, new StringBuilder().append(file.getAbsolutePath()).append("：").append("rwxrwxrwx").toString());
                return false;
            }
            // The nine flags added below together make mode rwxrwxrwx.
            Set<PosixFilePermission> permissions = new HashSet<>();
            // add owners permission
            permissions.add(PosixFilePermission.OWNER_READ);
            permissions.add(PosixFilePermission.OWNER_WRITE);
            permissions.add(PosixFilePermission.OWNER_EXECUTE);
            // add group permissions
            permissions.add(PosixFilePermission.GROUP_READ);
            permissions.add(PosixFilePermission.GROUP_WRITE);
            permissions.add(PosixFilePermission.GROUP_EXECUTE);
            // add others permissions
            permissions.add(PosixFilePermission.OTHERS_READ);
            permissions.add(PosixFilePermission.OTHERS_WRITE);
            permissions.add(PosixFilePermission.OTHERS_EXECUTE);
            Files.setPosixFilePermissions(path, permissions);
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, new StringBuilder().append("Change folder ").append(file.getAbsolutePath()).append(" permission failed.").toString());
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void changeFolderPermissionFromString(final File file, String permissionStr) {
        if (file == null || !file.exists()) {
            LogUtil.e(TAG, "file is null or not exists");
            return;
        }
        Path path;
        try {
            path = Paths.get(file.getAbsolutePath());
            // permissionStr must use the nine-character form, such as "rwxr-x---". A malformed
            // string throws IllegalArgumentException, which the catch logs.
            Set<PosixFilePermission> permissions = PosixFilePermissions.fromString(permissionStr);
            Files.setPosixFilePermissions(path, permissions);
        } catch (Exception e) {
            LogUtil.e(TAG, new StringBuilder().append("Change folder ").append(file.getAbsolutePath()).append(" permission failed.").toString());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setFolderPermission(final File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // The recursion stops when getParentFile returns null at the root. Each ancestor is
        // handled before the file itself, so outer directories change first.
        File dir = file.getParentFile();
        setFolderPermission(dir);
        // The result is ignored: a level that can't be changed is logged, and the remaining levels
        // are still handled.
        changeFolderPermission(file);
    }

    /**
     * @param file     文件对象
     * @param buffer   读取的内容
     * @param length   读取字节数
     * @param position 文件读写指针的位置
     * @return 读取文件的字节数，文件读取失败返回0
     */
    public static int readFile(File file, byte[] buffer, int length, long position) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            raf.seek(position);
            // This is a single read call, so it may return fewer than length bytes. buffer must
            // have room for length bytes starting at index 0.
            int rslt = raf.read(buffer, 0, length);
            // At or past the end of the file, read gives -1, which falls through to 0, the same
            // value an error returns.
            if (rslt != -1) {
                return rslt;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "readFile", e);
        } finally {
            IoUtil.closeQuietly(raf);
        }
        return 0;
    }

    public static String readFile(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // No charset is given, so the platform default decodes the bytes, unlike the UTF-8
            // used by StringUtils.readAllLines.
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[4096];
            int count;
            while ((count = reader.read(chars)) != -1) {
                sb.append(chars, 0, count);
            }
            return sb.toString();
        } catch (IOException e) {
            LogUtil.e(TAG, "readFile", e);
            // An empty file also gives "", so "" doesn't tell failure apart from no content.
            return "";
        } finally {
            IoUtil.closeQuietly(fis);
        }
    }

    public static byte[] readAssets(Context context, String name) {
        InputStream is = null;
        byte[] buffer = null;
        try {
            is = context.getAssets().open(name, AssetManager.ACCESS_BUFFER);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int count;
            while ((count = is.read(chunk)) != -1) {
                out.write(chunk, 0, count);
            }
            // buffer stays null if opening or reading the asset fails, and callers get null.
            buffer = out.toByteArray();
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            IoUtil.closeQuietly(is);
        }
        return buffer;
    }
}
