/*
 * Stands in for com.bumptech.glide.manager.g_2, a class that the app's shrunk build placed in
 * Glide's package and that no Glide release holds: the JSON and zip helpers the app calls
 * (c: JSON to object, o: object to JSON, q: add one file to a zip).
 */
package com.bumptech.glide.manager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class g_2 {

    private static final Gson gson = new Gson();

    /** Parses json as a cls; null for malformed json. */
    public static <T> T c(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The JSON form of obj. */
    public static String o(Object obj) {
        return gson.toJson(obj);
    }

    /** Adds the file dir + name to zos as the entry name. */
    public static void q(String dir, String name, ZipOutputStream zos) throws IOException {
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(new File(dir, name))) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
        }
        zos.closeEntry();
    }
}
