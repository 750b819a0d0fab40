// Stands in for hutool-core 5.8's cn.hutool.core.map.ForestMap: a map of keys to tree nodes that link into a forest.
// The default bodies live in ForestMapDefaults, as desugaring moved them; remove_2 is R8's name for the abstract remove.
package cn.hutool.core.map;

import java.util.function.BiConsumer;
import java.util.function.Function;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public interface ForestMap<K, V> extends Map<K, TreeEntry<K, V>> {
    @Override
    default TreeEntry<K, V> put(K key, TreeEntry<K, V> node) {
        return ForestMapDefaults.k(this, key, node);
    }

    @Override
    default void putAll(Map<? extends K, ? extends TreeEntry<K, V>> treeEntryMap) {
        ForestMapDefaults.m(this, treeEntryMap);
    }

    TreeEntry<K, V> remove_2(Object key);

    @Override
    default TreeEntry<K, V> remove(Object key) {
        return (TreeEntry<K, V>) ForestMapDefaults.p(this, key);
    }

    @Override
    void clear();

    default <C extends Collection<V>> void putAllNode(C values, Function<V, K> keyGenerator, Function<V, K> parentKeyGenerator, boolean ignoreNullNode) {
        ForestMapDefaults.n(this, values, keyGenerator, parentKeyGenerator, ignoreNullNode);
    }

    TreeEntry<K, V> putNode(K key, V value);

    default void putLinkedNodes(K parentKey, V parentValue, K childKey, V childValue) {
        ForestMapDefaults.o(this, parentKey, parentValue, childKey, childValue);
    }

    void putLinkedNodes(K parentKey, K childKey, V childValue);

    default void linkNodes(K parentKey, K childKey) {
        ForestMapDefaults.j(this, parentKey, childKey);
    }

    void linkNodes(K parentKey, K childKey, BiConsumer<TreeEntry<K, V>, TreeEntry<K, V>> consumer);

    void unlinkNode(K parentKey, K childKey);

    default Set<TreeEntry<K, V>> getTreeNodes(K key) {
        return ForestMapDefaults.i(this, key);
    }

    default TreeEntry<K, V> getRootNode(K key) {
        return ForestMapDefaults.h(this, key);
    }

    default TreeEntry<K, V> getDeclaredParentNode(K key) {
        return ForestMapDefaults.e(this, key);
    }

    default TreeEntry<K, V> getParentNode(K key, K parentKey) {
        return ForestMapDefaults.g(this, key, parentKey);
    }

    default boolean containsParentNode(K key, K parentKey) {
        return ForestMapDefaults.b(this, key, parentKey);
    }

    default V getNodeValue(K key) {
        return (V) ForestMapDefaults.f(this, key);
    }

    default boolean containsChildNode(K parentKey, K childKey) {
        return ForestMapDefaults.a(this, parentKey, childKey);
    }

    default Collection<TreeEntry<K, V>> getDeclaredChildNodes(K key) {
        return ForestMapDefaults.d(this, key);
    }

    default Collection<TreeEntry<K, V>> getChildNodes(K key) {
        return ForestMapDefaults.c(this, key);
    }
}
