/*
 * Turns a content, file or document Uri into a file-system path string, with resolveUriPath as the
 * entry point. It asks getDocumentPath first, which handles the external-storage, downloads and
 * media document providers plus plain content and file schemes, and getDataColumn runs the "_data"
 * column query those cases share. Only when getDocumentPath throws does it try a direct query,
 * then a decoded "/storage/emulated/" fragment of the Uri text, then the FileProvider lookup. A
 * result that is still empty is rebuilt from the Uri path under the external storage root.
 */
package app.battery;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.List;

public final class UriPathResolver {

    /**
     * Returns the "_data" value of the first matching row, or null when the query yields no cursor
     * or no rows. The cursor is closed on every path, and any exception, including a missing
     * column from getColumnIndexOrThrow, is rethrown after closing.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = {"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                cursor.close();
                return string;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }

        if (cursor != null) {
            cursor.close();
        }

        return null;
    }

    @SuppressLint("NewApi")
    public static String getDocumentPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        } else if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Ids look like "primary:Download/a.txt", giving "<external root>/Download/a.txt".
                // Other volumes fall through to null, and an id without a colon throws
                // ArrayIndexOutOfBoundsException, which resolveUriPath catches.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The document id must parse as a long row id of the public downloads table; a
                // non-numeric id throws NumberFormatException, which sends resolveUriPath to its
                // fallback.
                return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                // Ids look like "image:42": the prefix picks the media table and the number
                // becomes the _id selection argument; prefixes other than image, video and audio
                // leave contentUri null.
                Uri contentUri = type.equals("image") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : type.equals("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : type.equals("audio") ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Other content Uris are asked directly for their _data column.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    // 通过反射从 FileProvider 的 PathStrategy 取得文件路径
    public static String getFileProviderPath(Context context, Uri uri) {
        // Scans installed packages for the provider that declares this Uri's authority, and
        // proceeds only when that provider's class is FileProvider.
        try {
            List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
            if (installedPackages != null) {
                String name = FileProvider.class.getName();
                for (PackageInfo packageInfo : installedPackages) {
                    ProviderInfo[] providerInfoArr = packageInfo.providers;
                    if (providerInfoArr != null) {
                        for (ProviderInfo providerInfo : providerInfoArr) {
                            if (uri.getAuthority().equals(providerInfo.authority)) {
                                if (providerInfo.name.equalsIgnoreCase(name)) {
                                    try {
                                        Method getPathStrategy = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
                                        getPathStrategy.setAccessible(true);
                                        // getPathStrategy is static, hence the null receiver.
                                        Object pathStrategy = getPathStrategy.invoke(null, context, uri.getAuthority());
                                        if (pathStrategy != null) {
                                            Method getFileForUri = Class.forName(FileProvider.class.getName() + "$PathStrategy").getDeclaredMethod("getFileForUri", Uri.class);
                                            getFileForUri.setAccessible(true);
                                            Object file = getFileForUri.invoke(pathStrategy, uri);
                                            if (file instanceof File) {
                                                return ((File) file).getAbsolutePath();
                                            }
                                        }
                                    } catch (NoSuchMethodException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e2) {
                                        e2.printStackTrace();
                                    } catch (IllegalAccessException e3) {
                                        e3.printStackTrace();
                                    } catch (ClassNotFoundException e4) {
                                        e4.printStackTrace();
                                    }
                                }
                                // Stops the inner loop at the first authority match, whether or
                                // not it was a FileProvider or resolved; the outer loop over
                                // packages continues.
                                break;
                            }
                        }
                    }
                }
            }

        } catch (Exception e5) {
            e5.printStackTrace();
        }

        // An empty string rather than null signals failure; resolveUriPath treats both alike
        // through TextUtils.isEmpty.
        return "";
    }

    public static String resolveUriPath(Context context, Uri uri) {
        String documentPath;

        try {
            // A null result here skips the whole catch block and goes straight to the path-based
            // rebuild below.
            documentPath = getDocumentPath(context, uri);
        } catch (Exception e) {
            String[] projection = {"_data"};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor == null) {
                    // With no cursor the raw Uri path is used as is.
                    documentPath = uri.getPath();
                } else {
                    try {
                        // No row, no _data column or a null value all throw here and move control
                        // to the Uri-text fallback below.
                        cursor.moveToFirst();
                        String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        documentPath = new File(string).getAbsolutePath();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        String uriStr = uri.toString();
                        int index = uriStr.indexOf("/storage/emulated/");
                        documentPath = "";
                        if (index >= 0) {
                            try {
                                documentPath = URLDecoder.decode(uriStr.substring(index), "utf-8");
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    } finally {
                        // The cursor is closed whichever branch ran.
                        cursor.close();
                    }
                }
            } catch (Exception e4) {
                e4.printStackTrace();
                documentPath = "";
            }

            // Only a path still empty after the query tries the FileProvider reflection.
            if (TextUtils.isEmpty(documentPath)) {
                try {
                    documentPath = getFileProviderPath(context, uri);
                } catch (Exception e5) {
                }
            }
        }
        // Also reached when getDocumentPath returned null without throwing.
        if (TextUtils.isEmpty(documentPath)) {
            String uriPath = uri.getPath();

            if (!TextUtils.isEmpty(uriPath) && uriPath.contains("Android/data")) {
                // Keeps everything from "Android/data" on, so "/root/Android/data/pkg/a.txt"
                // becomes "<external root>/Android/data/pkg/a.txt".
                String substring = uriPath.substring(uriPath.indexOf("Android/data"));
                return Environment.getExternalStorageDirectory() + "/" + substring;
            }

            if (!TextUtils.isEmpty(uriPath) && uriPath.contains("/external_storage_root/")) {
                // Replaces the marker segment with the external root plus a slash, so
                // "/external_storage_root/Books/a.txt" becomes "<external root>/Books/a.txt".
                documentPath = uriPath.replace("/external_storage_root/", Environment.getExternalStorageDirectory() + "/");
            } else {

                // Other paths are appended to the external root, with a slash added only when the
                // path lacks a leading one.
                if (uriPath.startsWith("/")) {
                    return Environment.getExternalStorageDirectory() + uriPath;
                } else {
                    documentPath = Environment.getExternalStorageDirectory() + "/" + uriPath;
                }
            }
        }

        return documentPath;
    }
}
