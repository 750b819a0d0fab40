/*
 * Tests small function, supplier, consumer, predicate and comparator objects, most built from an
 * integer and some also from a held argument. Each one is called with fixed inputs and its result
 * is compared with an expected value. The hashids helpers are checked the same way. They cover
 * appending to a builder, filtering chars into a set, pairing a char with its index, and
 * MappingFunction, whose result depends on its integer.
 */
package cn.hutool.core;

import app.selection.Selector.Candidate;
import cn.hutool.core.annotation.b0;
import cn.hutool.core.annotation.d0_2;
import cn.hutool.core.annotation.k0_2;
import cn.hutool.core.annotation.l0_2;
import cn.hutool.core.annotation.q_2;
import cn.hutool.core.annotation.s0_2;
import cn.hutool.core.annotation.z0_2;
import cn.hutool.core.collection.a;
import cn.hutool.core.collection.c_2;
import cn.hutool.core.collection.j;
import cn.hutool.core.map.i_2;
import hashids.AppendConsumer;
import hashids.CharArrayIndex;
import hashids.CharArrayIntConsumer;
import hashids.MappingFunction;
import org.junit.Test;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.*;

public class HoldersTest {
    enum Level { LOW, HIGH }

    @Test
    public void functionSupplierAndBiConsumerHoldersForward() {
        assertEquals(new Date(1_500_000L), new k0_2(1).apply("1500"));
        assertEquals("x", new c_2<>("name", 1).apply(Map.of("name", "x")));
        Object joiner = new z0_2(",", 1, "[", "]").get();
        // The consumer receives the joiner produced by the supplier above, so both adds go into
        // the same object that is rendered below.
        i_2<Object, Object> add = new i_2<>(new MappingFunction(3), 1);
        add.accept(joiner, 5);
        add.accept(joiner, 6);
        assertEquals("[5,6]", new s0_2(4).apply(joiner));
    }

    @Test
    public void predicateHoldersForward() {
        assertTrue(new l0_2(2).test('\u3164'));
        assertTrue(new l0_2(2).negate().test('a'));
        assertFalse(new b0(0).test(new Annotation[0]));
        assertTrue(new d0_2(1, new MappingFunction(3), "HIGH").test(Level.HIGH));
        assertFalse(new d0_2(1, new MappingFunction(3), "HIGH").test(Level.LOW));
    }

    @Test
    public void comparatorHoldersForward() {
        assertTrue(new a<Integer>(Comparator.naturalOrder()).compare(1, 2) > 0);
        assertTrue(new j<Object>(0).compare("b", "a") > 0);
        j<List<Candidate>> lists = new j<>(1);
        // The candidates differ in the boolean and in both numbers. The list comparisons below
        // also vary list length and the first number.
        Candidate playable = new Candidate(true, 100, 1), unplayable = new Candidate(false, 900, 9);
        assertTrue(lists.compare(List.of(playable), List.of(unplayable, unplayable)) > 0);
        assertTrue(lists.compare(List.of(playable, playable), List.of(playable)) > 0);
        assertTrue(lists.compare(List.of(new Candidate(true, 50, 1)), List.of(playable)) < 0);
    }

    @Test
    public void hashidsHelpers() {
        StringBuilder hex = new StringBuilder();
        // Only the characters after the first reach the builder, so 1ff leaves ff.
        new AppendConsumer(hex).accept("1ff");
        assertEquals("ff", hex.toString());
        Set<Character> seen = new LinkedHashSet<>();
        // The consumer reads the char at each index and adds it to seen unless it is in the
        // excluded set. a is added, b is excluded, and the space at index 2 throws.
        CharArrayIntConsumer filter = new CharArrayIntConsumer("ab c".toCharArray(), Set.of('b'), (LinkedHashSet) seen);
        filter.accept(0);
        filter.accept(1);
        assertEquals(Set.of('a'), seen);
        assertThrows(IllegalArgumentException.class, () -> filter.accept(2));
        // The result pairs the char at index 1, y, with that index.
        assertArrayEquals(new Object[]{'y', 1}, (Object[]) new CharArrayIndex("xy".toCharArray()).apply(1));
        assertEquals(3, new q_2(1).apply(null, 3));
        assertEquals(2, new q_2(1).apply(2, 3));
        // MappingFunction's result depends on its integer. With 0 a char is rejected, with 2 an
        // entry's key comes back, and with 1 it builds a JavaFileObject named from the entry key.
        assertThrows(IllegalArgumentException.class, () -> new MappingFunction(0).apply('z'));
        assertEquals("k", new MappingFunction(2).apply(Map.entry("k", 1)));
        javax.tools.JavaFileObject source = (javax.tools.JavaFileObject) new MappingFunction(1).apply(Map.entry("p.B", "class B {}"));
        // The dotted class name p.B becomes the path /p/B.java under the string: scheme.
        assertEquals("string:///p/B.java", source.toUri().toString());
    }
}
