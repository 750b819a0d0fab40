// Stands in for hutool-core 5.8's cn.hutool.core.map.ForestMap: a map of keys to tree nodes that link into a forest.
// The default bodies live in j, as desugaring moved them; remove_2 is R8's name for the abstract remove.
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
        return j.k(this, key, node);
    }

    @Override
    default void putAll(Map<? extends K, ? extends TreeEntry<K, V>> treeEntryMap) {
        j.m(this, treeEntryMap);
    }

    TreeEntry<K, V> remove_2(Object key);

    @Override
    default TreeEntry<K, V> remove(Object key) {
        return (TreeEntry<K, V>) j.p(this, key);
    }

    @Override
    void clear();

    default <C extends Collection<V>> void putAllNode(C values, Function<V, K> keyGenerator, Function<V, K> parentKeyGenerator, boolean ignoreNullNode) {
        j.n(this, values, keyGenerator, parentKeyGenerator, ignoreNullNode);
    }

    TreeEntry<K, V> putNode(K key, V value);

    default void putLinkedNodes(K parentKey, V parentValue, K childKey, V childValue) {
        j.o(this, parentKey, parentValue, childKey, childValue);
    }

    void putLinkedNodes(K parentKey, K childKey, V childValue);

    default void linkNodes(K parentKey, K childKey) {
        j.j(this, parentKey, childKey);
    }

    void linkNodes(K parentKey, K childKey, BiConsumer<TreeEntry<K, V>, TreeEntry<K, V>> consumer);

    void unlinkNode(K parentKey, K childKey);

    default Set<TreeEntry<K, V>> getTreeNodes(K key) {
        return j.i(this, key);
    }

    default TreeEntry<K, V> getRootNode(K key) {
        return j.h(this, key);
    }

    default TreeEntry<K, V> getDeclaredParentNode(K key) {
        return j.e(this, key);
    }

    default TreeEntry<K, V> getParentNode(K key, K parentKey) {
        return j.g(this, key, parentKey);
    }

    default boolean containsParentNode(K key, K parentKey) {
        return j.b(this, key, parentKey);
    }

    default V getNodeValue(K key) {
        return (V) j.f(this, key);
    }

    default boolean containsChildNode(K parentKey, K childKey) {
        return j.a(this, parentKey, childKey);
    }

    default Collection<TreeEntry<K, V>> getDeclaredChildNodes(K key) {
        return j.d(this, key);
    }

    default Collection<TreeEntry<K, V>> getChildNodes(K key) {
        return j.c(this, key);
    }
}
