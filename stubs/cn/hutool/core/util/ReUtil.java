// Stands in for hutool-core 5.8's cn.hutool.core.util.ReUtil: get(pattern, content, groupName)'s matcher lambda (R8 name c).
package cn.hutool.core.util;

import cn.hutool.core.lang.mutable.MutableObj;

import java.util.regex.Matcher;

public final class ReUtil {
    private ReUtil() {
    }

    // "matcher -> result.set(matcher.group(groupName))".
    public static void c(MutableObj<String> result, String groupName, Matcher matcher) {
        result.set(matcher.group(groupName));
    }
}
