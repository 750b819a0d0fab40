// Stands in for hutool-core 5.8's cn.hutool.core.map.LinkedForestMap: a ForestMap keeping insertion order, with its
// lambda bodies under R8's names (e, f; TreeEntryNode's b, c, h, i, n) and the tree's holders where R8 put them.
package cn.hutool.core.map;

import cn.hutool.core.annotation.b0;
import cn.hutool.core.annotation.k_2;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;

@SuppressWarnings({"unchecked", "rawtypes"})
public class LinkedForestMap<K, V> implements ForestMap<K, V> {
    private final Map<K, TreeEntryNode<K, V>> nodes;
    private final boolean allowOverrideParent;

    public LinkedForestMap(boolean allowOverrideParent) {
        this.allowOverrideParent = allowOverrideParent;
        this.nodes = new LinkedHashMap<>();
    }

    @Override
    public int size() {
        return nodes.size();
    }

    @Override
    public boolean isEmpty() {
        return nodes.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return nodes.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return nodes.containsValue(value);
    }

    @Override
    public TreeEntry<K, V> get(Object key) {
        return nodes.get(key);
    }

    // Removes the node; its children move up to its parent.
    @Override
    public TreeEntry<K, V> remove_2(Object key) {
        final TreeEntryNode<K, V> target = nodes.remove(key);
        if (target == null) {
            return null;
        }
        if (target.hasParent()) {
            final TreeEntryNode<K, V> parent = target.getDeclaredParent();
            final Map<K, TreeEntry<K, V>> targetChildren = target.getChildren();
            parent.removeDeclaredChild(target.getKey());
            target.clear();
            targetChildren.forEach((k, c) -> parent.addChild((TreeEntryNode<K, V>) c));
        }
        return target;
    }

    @Override
    public void clear() {
        nodes.values().forEach(TreeEntryNode::clear);
        nodes.clear();
    }

    @Override
    public Set<K> keySet() {
        return nodes.keySet();
    }

    @Override
    public Collection<TreeEntry<K, V>> values() {
        return new ArrayList<>(nodes.values());
    }

    @Override
    public Set<Map.Entry<K, TreeEntry<K, V>>> entrySet() {
        return nodes.entrySet().stream().map(entry -> (Map.Entry<K, TreeEntry<K, V>>) e(this, entry)).collect(Collectors.toSet());
    }

    // entrySet's "this::wrap".
    public static Map.Entry e(LinkedForestMap map, Map.Entry nodeEntry) {
        return new EntryNodeWrapper<>((TreeEntry) nodeEntry.getValue());
    }

    // Sets the value of an existing node (returning a copy holding the old value) or adds a root node (returning null).
    @Override
    public TreeEntryNode<K, V> putNode(K key, V value) {
        TreeEntryNode<K, V> target = nodes.get(key);
        if (target != null) {
            final V oldVal = target.getValue();
            target.setValue(value);
            return target.copy(oldVal);
        }
        target = new TreeEntryNode<>(null, key, value);
        nodes.put(key, target);
        return null;
    }

    @Override
    public void putLinkedNodes(K parentKey, V parentValue, K childKey, V childValue) {
        linkNodes(parentKey, childKey, new k_2(1, parentValue, childValue));
    }

    // putLinkedNodes' "(parent, child) -> { parent.setValue(parentValue); child.setValue(childValue); }".
    public static void f(Object parentValue, Object childValue, TreeEntry parent, TreeEntry child) {
        parent.setValue(parentValue);
        child.setValue(childValue);
    }

    @Override
    public void putLinkedNodes(K parentKey, K childKey, V childValue) {
        linkNodes(parentKey, childKey, (parent, child) -> child.setValue(childValue));
    }

    // Links childKey under parentKey, creating either node when missing; a child with another parent moves only
    // when overriding is allowed.
    @Override
    public void linkNodes(K parentKey, K childKey, BiConsumer<TreeEntry<K, V>, TreeEntry<K, V>> consumer) {
        if (consumer == null) {
            consumer = (parent, child) -> {
            };
        }
        final TreeEntryNode<K, V> parentNode = nodes.computeIfAbsent(parentKey, t -> new TreeEntryNode<>(null, t));
        TreeEntryNode<K, V> childNode = nodes.get(childKey);
        if (childNode == null) {
            childNode = new TreeEntryNode<>(parentNode, childKey);
            consumer.accept(parentNode, childNode);
            nodes.put(childKey, childNode);
            return;
        }
        if (Objects.equals(parentNode, childNode.getDeclaredParent())) {
            consumer.accept(parentNode, childNode);
            return;
        }
        if (!childNode.hasParent()) {
            parentNode.addChild(childNode);
        } else if (allowOverrideParent) {
            childNode.getDeclaredParent().removeDeclaredChild(childNode.getKey());
            parentNode.addChild(childNode);
        } else {
            throw new IllegalArgumentException("[" + childNode.getKey() + "] has been used as child of ["
                    + childNode.getDeclaredParent().getKey() + "], can not be overwrite as child of [" + parentKey + "]");
        }
        consumer.accept(parentNode, childNode);
    }

    @Override
    public void unlinkNode(K parentKey, K childKey) {
        final TreeEntryNode<K, V> childNode = nodes.get(childKey);
        if (childNode != null && childNode.hasParent()) {
            childNode.getDeclaredParent().removeDeclaredChild(childNode.getKey());
        }
    }

    public static class TreeEntryNode<K, V> implements TreeEntry<K, V> {
        private TreeEntryNode<K, V> root;
        private TreeEntryNode<K, V> parent;
        private int weight;
        private final Map<K, TreeEntryNode<K, V>> children;
        private final K key;
        private V value;

        public TreeEntryNode(TreeEntryNode<K, V> parent, K key) {
            this(parent, key, null);
        }

        public TreeEntryNode(TreeEntryNode<K, V> parent, K key, V value) {
            this.parent = parent;
            this.key = key;
            this.value = value;
            this.children = new LinkedHashMap<>();
            if (parent == null) {
                this.root = this;
                this.weight = 0;
            } else {
                parent.addChild(this);
                this.weight = parent.weight + 1;
                this.root = parent.root;
            }
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public int getWeight() {
            return weight;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            final V oldVal = getValue();
            this.value = value;
            return oldVal;
        }

        // Walks up from this node (or its parent) until breakTraverse holds; returns where it stopped.
        TreeEntryNode<K, V> traverseParentNodes(boolean includeCurrent, Consumer<TreeEntryNode<K, V>> consumer, Predicate<TreeEntryNode<K, V>> breakTraverse) {
            if (breakTraverse == null) {
                breakTraverse = h(null);
            }
            TreeEntryNode<K, V> curr = includeCurrent ? this : this.parent;
            while (curr != null) {
                consumer.accept(curr);
                if (breakTraverse.test(curr)) {
                    break;
                }
                curr = curr.parent;
            }
            return curr;
        }

        // traverseParentNodes' default "a -> n -> false": the never-breaking test (b0 index 1, that is b).
        public static Predicate h(Predicate a) {
            return new b0(1);
        }

        // "n -> false".
        public static boolean b(TreeEntryNode node) {
            return false;
        }

        // getRoot's and getParent's node consumer "p -> {}".
        public static void i(TreeEntryNode node) {
        }

        @Override
        public TreeEntryNode<K, V> getRoot() {
            if (this.root == null) {
                this.root = traverseParentNodes(true, new t_2<>(0), p -> !p.hasParent());
            }
            return this.root;
        }

        @Override
        public TreeEntryNode<K, V> getDeclaredParent() {
            return parent;
        }

        @Override
        public TreeEntryNode<K, V> getParent(K key) {
            return traverseParentNodes(false, new t_2<>(0), p -> p.equalsKey(key));
        }

        @Override
        public void forEachChild(boolean includeSelf, Consumer<TreeEntry<K, V>> nodeConsumer) {
            traverseChildNodes(includeSelf, (index, child) -> nodeConsumer.accept(child), null);
        }

        public boolean equalsKey(K key) {
            return Objects.equals(getKey(), key);
        }

        // Breadth-first over the subtree, handing each node its depth below this one.
        TreeEntryNode<K, V> traverseChildNodes(boolean includeCurrent, BiConsumer<Integer, TreeEntryNode<K, V>> consumer, BiPredicate<Integer, TreeEntryNode<K, V>> breakTraverse) {
            if (breakTraverse == null) {
                breakTraverse = (i, n) -> false;
            }
            final Deque<List<TreeEntryNode<K, V>>> keyNodeDeque = new ArrayDeque<>();
            keyNodeDeque.add(Collections.singletonList(this));
            boolean needProcess = includeCurrent;
            int index = includeCurrent ? 0 : 1;
            TreeEntryNode<K, V> lastNode = null;
            while (!keyNodeDeque.isEmpty()) {
                final List<TreeEntryNode<K, V>> curr = keyNodeDeque.removeFirst();
                final List<TreeEntryNode<K, V>> next = new ArrayList<>();
                for (final TreeEntryNode<K, V> node : curr) {
                    if (needProcess) {
                        consumer.accept(index, node);
                        if (breakTraverse.test(index, node)) {
                            return node;
                        }
                    } else {
                        needProcess = true;
                    }
                    next.addAll(node.children.values());
                }
                if (!next.isEmpty()) {
                    keyNodeDeque.addLast(next);
                }
                lastNode = next.isEmpty() ? null : next.get(next.size() - 1);
                index++;
            }
            return lastNode;
        }

        void addChild(TreeEntryNode<K, V> child) {
            if (containsChild(child.key)) {
                return;
            }
            traverseParentNodes(true, s -> {
                if (Objects.equals(s.key, child.key)) {
                    throw new IllegalArgumentException("circular reference between [" + s.key + "] and [" + this.key + "]!");
                }
            }, null);
            child.parent = this;
            child.traverseChildNodes(true, (i, c) -> {
                c.root = getRoot();
                c.weight = i + getWeight() + 1;
            }, null);
            children.put(child.key, child);
        }

        void removeDeclaredChild(K key) {
            final TreeEntryNode<K, V> child = children.get(key);
            if (child == null) {
                return;
            }
            this.children.remove(key);
            child.parent = null;
            child.traverseChildNodes(true, new m_2(child, 0), null);
        }

        // removeDeclaredChild's "(i, c) -> { c.root = child; c.weight = i; }": the child becomes a root.
        public static void c(TreeEntryNode child, Integer i, TreeEntryNode c) {
            c.root = child;
            c.weight = i;
        }

        @Override
        public TreeEntryNode<K, V> getChild(K key) {
            return traverseChildNodes(false, (i, c) -> {
            }, (i, c) -> c.equalsKey(key));
        }

        @Override
        public Map<K, TreeEntry<K, V>> getDeclaredChildren() {
            return new LinkedHashMap<>(this.children);
        }

        @Override
        public Map<K, TreeEntry<K, V>> getChildren() {
            final LinkedHashMap<K, TreeEntry<K, V>> childrenMap = new LinkedHashMap<>();
            traverseChildNodes(false, new n(childrenMap), null);
            return childrenMap;
        }

        // getChildren' "(i, c) -> childrenMap.put(c.getKey(), c)".
        public static void n(Map childrenMap, Integer i, TreeEntryNode c) {
            childrenMap.put(c.getKey(), c);
        }

        void clear() {
            this.root = null;
            this.children.clear();
            this.parent = null;
        }

        // As in hutool: only the same node is equal to a node of the same class.
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || this.getClass().equals(o.getClass()) || this.getClass().isAssignableFrom(o.getClass())) {
                return false;
            }
            return Objects.equals(this.getKey(), ((TreeEntry<?, ?>) o).getKey());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getKey());
        }

        TreeEntryNode<K, V> copy(V value) {
            final TreeEntryNode<K, V> copiedNode = new TreeEntryNode<>(this.parent, this.key, value != null ? value : this.value);
            copiedNode.children.putAll(children);
            return copiedNode;
        }
    }

    public static class EntryNodeWrapper<K, V, N extends TreeEntry<K, V>> implements Map.Entry<K, TreeEntry<K, V>> {
        private final N entryNode;

        EntryNodeWrapper(N entryNode) {
            this.entryNode = entryNode;
        }

        @Override
        public K getKey() {
            return entryNode.getKey();
        }

        @Override
        public TreeEntry<K, V> getValue() {
            return entryNode;
        }

        @Override
        public TreeEntry<K, V> setValue(TreeEntry<K, V> value) {
            throw new UnsupportedOperationException();
        }
    }
}
