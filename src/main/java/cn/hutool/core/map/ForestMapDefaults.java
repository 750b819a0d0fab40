/*
 * Static helpers that run ForestMap operations on a map passed in as the first argument. Lookups
 * fetch the TreeEntry stored under a key and wrap it in Opt. They map it through dispatch objects
 * whose code 0 calls back into s, t and u, and most supply a fallback for a missing key. Writes go
 * through putNode, linkNodes and putLinkedNodes.
 */
package cn.hutool.core.map;

import callbacks.EntryFunction;

import cn.hutool.core.annotation.a;
import cn.hutool.core.annotation.f0_2;
import cn.hutool.core.annotation.k0_2;
import cn.hutool.core.annotation.m0_2;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.b_2;
import cn.hutool.core.lang.Opt;
import cn.hutool.core.util.ObjectUtil;

import java.util.function.Function;

import mapping.CollectionFunction;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ForestMapDefaults<K, V> {

    /**
     * True only when a node is stored under key and contains childKey as a child; d_2 code 0
     * reaches containsChild through s.
     */
    public static boolean a(ForestMap forestMap, Object key, Object childKey) {
        return (Boolean) Opt.ofNullable(forestMap.get(key))
                .map(new d_2(childKey, 0)).orElse(Boolean.FALSE);
    }

    /**
     * Same shape as a, but asks containsParent about parentKey through e_2 code 0 and t.
     */
    public static boolean b(ForestMap forestMap, Object key, Object parentKey) {
        return (Boolean) Opt.ofNullable(forestMap.get(key))
                .map(new e_2(parentKey, 0)).orElse(Boolean.FALSE);
    }

    /**
     * When no node is stored under key, the f_2(0) supplier returns Collections.emptyList(), an
     * immutable empty list.
     */
    public static Collection c(ForestMap forestMap, Object key) {
        return (Collection) Opt.ofNullable(forestMap.get(key))
                .map(new a(3))
                .map(new k0_2(2))
                .orElseGet(new f_2(0));
    }

    public static Collection d(ForestMap forestMap, Object key) {
        return (Collection) Opt.ofNullable((TreeEntry) forestMap.get(key))
                .map(TreeEntry::getDeclaredChildren)
                .map(new CollectionFunction(1))
                .orElseGet(new b_2(1));
    }

    public static TreeEntry e(ForestMap forestMap, Object key) {
        return (TreeEntry) Opt.ofNullable(forestMap.get(key))
                .map(new EntryFunction(2)).orElse(null);
    }

    public static Object f(ForestMap forestMap, Object key) {
        return Opt.ofNullable(forestMap.get(key))
                .map(new m0_2(3)).get();
    }

    /**
     * Asks the stored node for its parent keyed parentKey through c_2 code 0 and u; an unknown key
     * gives null.
     */
    public static TreeEntry g(ForestMap forestMap, Object key, Object parentKey) {
        return (TreeEntry) Opt.ofNullable(forestMap.get(key))
                .map(new c_2(parentKey, 0)).orElse(null);
    }

    public static TreeEntry h(ForestMap forestMap, Object key) {
        return (TreeEntry) Opt.ofNullable(forestMap.get(key))
                .map(new f0_2(4)).orElse(null);
    }

    /**
     * Root first, then the values of the root's getChildren map. The LinkedHashSet keeps that
     * order and drops repeats, and an unknown key gives an immutable empty set.
     */
    public static Set i(ForestMap forestMap, Object key) {
        TreeEntry treeEntry = (TreeEntry) forestMap.get(key);
        if (ObjectUtil.isNull(treeEntry)) {
            return Collections.emptySet();
        }
        LinkedHashSet set = CollUtil.newLinkedHashSet(new TreeEntry[] { treeEntry.getRoot() });
        CollUtil.addAll(set, treeEntry.getRoot().getChildren().values());
        return set;
    }

    public static void j(ForestMap forestMap, Object parentKey, Object childKey) {
        forestMap.linkNodes(parentKey, childKey, null);
    }

    /**
     * Only the entry's value is stored; its parent and child links are not copied.
     */
    public static TreeEntry k(ForestMap forestMap, Object key, TreeEntry treeEntry) {
        return forestMap.putNode(key, treeEntry.getValue());
    }

    public static Object l(ForestMap forestMap, Object key, Object treeEntry) {
        return forestMap.put(key, (TreeEntry) treeEntry);
    }

    /**
     * A null or empty map returns at once. Each entry is re-put through q, which uses the
     * entry's own key and ignores the map key.
     */
    public static void m(ForestMap forestMap, Map entries) {
        if (CollUtil.isEmpty(entries)) {
            return;
        }
        entries.forEach(new i_2(forestMap, 0));
    }

    public static void n(ForestMap forestMap, Collection values, Function keyFunction, Function parentKeyFunction, boolean ignoreNull) {
        if (CollUtil.isEmpty(values)) {
            return;
        }
        values.forEach(value -> {
            Object key = keyFunction.apply(value);
            Object parentKey = parentKeyFunction.apply(value);
            boolean hasKey = ObjectUtil.isNotNull(key);
            boolean hasParentKey = ObjectUtil.isNotNull(parentKey);
            // With ignoreNull, a value missing either key is never linked. With both keys missing
            // it is skipped. With only key, it becomes a lone node holding the value. With only
            // parentKey, an empty node is made for the parent. Example: key 2 with a null
            // parentKey stores node 2 holding its value.
            if (ignoreNull && (!hasKey || !hasParentKey)) {
                if (!hasKey && !hasParentKey) {
                    return;
                }
                if (hasKey) {
                    forestMap.putNode(key, value);
                    return;
                }
                forestMap.putNode(parentKey, null);
                return;
            }
            // Example: key 2 with parentKey 1 links node 1 above node 2, then node 2 takes the
            // value.
            forestMap.linkNodes(parentKey, key);
            ((TreeEntry) forestMap.get(key)).setValue(value);
        });
    }

    /**
     * Both nodes are stored with their values before linkNodes runs.
     */
    public static void o(ForestMap forestMap, Object parentKey, Object parentValue, Object childKey, Object childValue) {
        forestMap.putNode(parentKey, parentValue);
        forestMap.putNode(childKey, childValue);
        forestMap.linkNodes(parentKey, childKey);
    }

    public static Object p(ForestMap forestMap, Object key) {
        return forestMap.remove_2(key);
    }

    /**
     * A node with a parent is re-put with that parent's key and value so the link is kept; a root
     * is re-put alone.
     */
    public static void q(ForestMap forestMap, Object key, TreeEntry treeEntry) {
        if (treeEntry.hasParent()) {
            final Map.Entry parent = treeEntry.getDeclaredParent();
            forestMap.putLinkedNodes(parent.getKey(), parent.getValue(),
                    treeEntry.getKey(), treeEntry.getValue());
        } else {
            forestMap.putNode(treeEntry.getKey(), treeEntry.getValue());
        }
    }

    public static Boolean s(Object key, TreeEntry treeEntry) {
        return treeEntry.containsChild(key);
    }

    public static Boolean t(Object key, TreeEntry treeEntry) {
        return treeEntry.containsParent(key);
    }

    public static TreeEntry u(Object key, TreeEntry treeEntry) {
        return treeEntry.getParent(key);
    }
}
