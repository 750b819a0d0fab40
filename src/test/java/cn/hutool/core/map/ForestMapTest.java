/*
 * Tests LinkedForestMap's tree queries and BiMap's two-way lookup. The forest is built by linking
 * keys as parent and child, then queried for roots, parents, descendants and direct children. The
 * test also checks removal, copying with putAll, and building nodes from strings through key and
 * parent extractors. The keys helper turns node collections into key lists. The part helper splits
 * a "parent>child" string and returns null for an empty side.
 */
package cn.hutool.core.map;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class ForestMapTest {
    private static List<Object> keys(Collection<? extends TreeEntry<?, ?>> nodes) {
        List<Object> keys = new ArrayList<>();
        nodes.forEach(node -> keys.add(node.getKey()));
        return keys;
    }

    private static String part(String value, int index) {
        // The -1 limit keeps trailing empty parts, so "s>" still splits into two parts.
        String part = value.split(">", -1)[index];
        return part.isEmpty() ? null : part;
    }

    @Test
    public void queriesThroughTheDefaultMethods() {
        LinkedForestMap<String, Integer> forest = new LinkedForestMap<>(false);
        // putLinkedNodes adds a with value 1 and b with value 2, and makes b a child of a.
        // linkNodes then hangs c under b, giving the chain a, b, c.
        forest.putLinkedNodes("a", 1, "b", 2);
        forest.linkNodes("b", "c");
        assertEquals("a", forest.getRootNode("c").getKey());
        assertEquals("b", forest.getDeclaredParentNode("c").getKey());
        assertEquals("a", forest.getParentNode("c", "a").getKey());
        assertTrue(forest.containsParentNode("c", "a"));
        assertTrue(forest.containsChildNode("a", "c"));
        assertFalse(forest.containsChildNode("c", "a"));
        assertEquals(Integer.valueOf(2), forest.getNodeValue("b"));
        // getChildNodes reaches every descendant, while the declared variant lists only direct
        // children.
        assertEquals(List.of("b", "c"), keys(forest.getChildNodes("a")));
        assertEquals(List.of("b"), keys(forest.getDeclaredChildNodes("a")));
        assertTrue(forest.getChildNodes("none").isEmpty());
        assertTrue(forest.getDeclaredChildNodes("none").isEmpty());
        // Starting from the leaf c, the query returns all three nodes of its tree.
        assertEquals(3, forest.getTreeNodes("c").size());
        // c already has parent b, and linking it under x throws.
        assertThrows(IllegalArgumentException.class, () -> forest.linkNodes("x", "c"));

        // Removing b reattaches its child c to b's former parent a.
        forest.remove("b");
        assertEquals("a", forest.getDeclaredParentNode("c").getKey());

        LinkedForestMap<String, Integer> copy = new LinkedForestMap<>(false);
        // putAll copies the parent links along with the values, so c's root in the copy is still
        // a.
        copy.putAll(forest);
        assertEquals("a", copy.getRootNode("c").getKey());

        LinkedForestMap<String, String> nodes = new LinkedForestMap<>(false);
        // The key is the part after > and the parent the part before it. For ">r", r has no parent
        // and keeps the whole string as its value. For "s>", the key is null, yet the parent s is
        // still added as a node without a value.
        nodes.putAllNode(List.of("p>q", ">r", "s>"), v -> part(v, 1), v -> part(v, 0), true);
        assertEquals("p", nodes.getRootNode("q").getKey());
        assertEquals(">r", nodes.getNodeValue("r"));
        assertTrue(nodes.containsKey("s"));
        assertNull(nodes.getNodeValue("s"));
    }

    @Test
    public void biMapLooksUpBothWays() {
        // BiMap wraps the given map and keeps an inverse map, which the following put, putAll,
        // remove and clear calls keep in step.
        BiMap<String, Integer> map = new BiMap<>(new HashMap<>());
        map.put("one", 1);
        assertEquals("one", map.getKey(1));
        map.put("two", 2);
        map.putAll(Map.of("three", 3));
        assertEquals("two", map.getKey(2));
        assertEquals("three", map.getKey(3));
        // remove with a value removes the entry only when the value matches, and the inverse entry
        // goes with it.
        assertFalse(map.remove("two", 9));
        assertTrue(map.remove("two", 2));
        assertNull(map.getKey(2));
        map.remove("one");
        assertNull(map.getKey(1));
        assertEquals(Integer.valueOf(3), map.get("three"));
        map.clear();
        assertTrue(map.getInverse().isEmpty());
    }
}
