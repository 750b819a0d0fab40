/*
 * Boolean tests on one TreeEntry. They check whether the keyed child or keyed parent lookup finds
 * a node, whether the declared children collection is non-empty, and whether a declared parent
 * exists.
 */
package cn.hutool.core.map;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

public final class d0_2<K, V> {

    public static boolean a(TreeEntry treeEntry, Object key) {
        return ObjectUtil.isNotNull(treeEntry.getChild(key));
    }

    public static boolean b(TreeEntry treeEntry, Object key) {
        return ObjectUtil.isNotNull(treeEntry.getParent(key));
    }

    public static boolean c(TreeEntry treeEntry) {
        return CollUtil.isNotEmpty(treeEntry.getDeclaredChildren());
    }

    public static boolean d(TreeEntry treeEntry) {
        return ObjectUtil.isNotNull(treeEntry.getDeclaredParent());
    }
}
