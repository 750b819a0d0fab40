/*
 * String helpers for request text and files: ordering URL query parameters, partial
 * percent-decoding, masking, concatenation that tolerates nulls, and reading the non-empty UTF-8
 * lines of a file.
 */
package com.vivo.speechsdk.common.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 字符串处理工具类
 *
 */
public class StringUtils {
    private static final String TAG = "StringUtils";

    public static String formatStr(String text) {
        // Both null and "" give "", so callers always receive a non-null string.
        return text != null && !"".equals(text) ? text : "";
    }

    public static String filterSpecialCharacters(String text) {
        // "+" becomes "%20" first, then the listed uppercase escapes are decoded, so "a+b%2A"
        // becomes "a%20b*". Lowercase forms such as "%2a" stay as they are.
        return text.replaceAll("\\+", "%20").replaceAll("\\%21", "!").replaceAll("\\%27", "'").replaceAll("\\%28", "(").replaceAll("\\%29", ")").replaceAll("\\%7E", "~").replaceAll("\\%2A", "*").replaceAll("\\%2D", "-").replaceAll("\\%2E", ".").replaceAll("\\%5F", "_");
    }

    public static String hideSensitiveWords(String word) {
        if (!TextUtils.isEmpty(word)) {
            StringBuilder builder = new StringBuilder(word);
            int l = builder.length();
            // For three or more characters, the first and last are kept and the middle is masked.
            // For example, "abcd" becomes "a**d", "ab" becomes "a*", and "x" becomes "*". Null or
            // empty input is returned unchanged.
            if (l == 1) {
                word = "*";
            } else if (l == 2) {
                builder.setCharAt(1, '*');
                word = builder.toString();
            } else {
                int mh = word.length() - 2;
                StringBuilder builder1 = new StringBuilder();

                for (int i = 0; i < mh; ++i) {
                    builder1.append("*");
                }

                builder.replace(1, word.length() - 1, builder1.toString());
                word = builder.toString();
            }
        }

        return word;
    }

    /**
     * 对"?"之后的参数按ASCII码从小到大排序（字典序，忽略大小写），排完序后把报文处理为：
     * key1=value1&key2=value2...keyN=valueN方式，并还原部分特殊字符
     *
     * @param url 需要排序的url
     * @return 排序后的url
     */
    public static String asciiSort(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // split drops trailing empty segments, so "a?" gives length 1 and is only filtered.
        String[] tempString = url.split("\\?");
        if (tempString.length < 2) {
            return filterSpecialCharacters(url);
        }
        String asciiStr = tempString[1];
        String leftStr = tempString[0];

        String[] sortAscii = asciiStr.split("&");
        String sTemp;
        // This is a bubble sort over whole "key=value" strings, ignoring case. It swaps only when
        // one string is strictly greater, so entries equal except for case keep their order. For
        // example, "p?b=2&A=1&c=3" becomes "p?A=1&b=2&c=3".
        for (int i = sortAscii.length - 1; i > 0; --i) {
            for (int j = 0; j < i; ++j) {
                if (sortAscii[j].compareToIgnoreCase(sortAscii[j + 1]) > 0) {
                    sTemp = sortAscii[j];
                    sortAscii[j] = sortAscii[j + 1];
                    sortAscii[j + 1] = sTemp;
                }
            }
        }
        StringBuilder sBuilder = new StringBuilder().append(leftStr).append("?");

        for (int i = 0; i < sortAscii.length; ++i) {
            if (i == 0) {
                sBuilder.append(sortAscii[i]);
            } else {
                sBuilder.append("&");
                sBuilder.append(sortAscii[i]);
            }
        }
        // Decoding happens after sorting, so the order follows the still-encoded text.
        return filterSpecialCharacters(sBuilder.toString());
    }

    public static String concat(Object... args) {
        int length = args.length;
        if (length == 0) {
            return "";
        } else if (length == 1) {
            return String.valueOf(args[0]);
        } else {
            // The argument count is only an initial capacity; the builder grows as needed.
            StringBuilder result = new StringBuilder(length);
            for (int index = 0; index < length; ++index) {
                Object arg = args[index];
                // Null arguments are skipped when there are two or more, but the single-argument
                // path above turns a lone null into "null".
                if (arg != null) {
                    result.append(arg);
                }
            }

            return result.toString();
        }
    }

    public static String getUrlQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int index = url.indexOf("?");
        // Without a '?' the whole url is returned; "a?x=1" gives "x=1".
        return index >= 0 ? url.substring(index + 1) : url;
    }

    /**
     * 解析文件内容, 空行忽略
     *
     * @param filename 读取的文件
     * @return 内容列表
     */
    public static List<String> readAllLines(File filename) {
        if (filename == null || !filename.exists() || !filename.isFile()) {
            // This returns an immutable empty list, while a readable file gives a mutable
            // ArrayList.
            return Collections.emptyList();
        }
        List<String> lines = new ArrayList<>();
        try (FileInputStream fileInputStream = new FileInputStream(filename)) {
            // 按UTF-8编码读取
            try (InputStreamReader isr = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
                 BufferedReader br = new BufferedReader(isr)) {
                String line;
                while ((line = br.readLine()) != null) {
                    // Only zero-length lines are skipped; lines holding just whitespace are kept.
                    if (!TextUtils.isEmpty(line)) {
                        lines.add(line);
                    }
                }
            }
        } catch (Exception e) {
            // On a read error the lines gathered so far are still returned, so the list may be
            // partial.
            LogUtil.e(TAG, e.getMessage(), e);
        }
        return lines;
    }

    /**
     * 防止空指针的toString方法
     *
     * @param obj Object
     * @return The objects String value
     */
    public static String toString(Object obj) {
        return obj == null ? "null" : obj.toString();
    }
}
