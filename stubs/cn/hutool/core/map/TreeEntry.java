// Stands in for hutool-core 5.8's cn.hutool.core.map.TreeEntry: a key/value node of a ForestMap with parent and
// children; the default bodies live in d0_2, as desugaring moved them.
package cn.hutool.core.map;

import java.util.function.Consumer;

import java.util.Map;

public interface TreeEntry<K, V> extends Map.Entry<K, V> {
    int getWeight();

    TreeEntry<K, V> getRoot();

    default boolean hasParent() {
        return d0_2.d(this);
    }

    TreeEntry<K, V> getDeclaredParent();

    TreeEntry<K, V> getParent(K key);

    default boolean containsParent(K key) {
        return d0_2.b(this, key);
    }

    void forEachChild(boolean includeSelf, Consumer<TreeEntry<K, V>> nodeConsumer);

    Map<K, TreeEntry<K, V>> getDeclaredChildren();

    Map<K, TreeEntry<K, V>> getChildren();

    default boolean hasChildren() {
        return d0_2.c(this);
    }

    TreeEntry<K, V> getChild(K key);

    default boolean containsChild(K key) {
        return d0_2.a(this, key);
    }
}
