/*
 * Tests SwitchFunction, whose apply result depends on both the held object and the integer it was
 * built with. Also tests EditorInvoker, which either trims String fields of a target object or
 * calls PlaybackListener methods with held FrameCounters. Every case feeds one fixed input and
 * compares the returned value or the recorded calls.
 */
package app.misc;

import app.analytics.PlaybackListener;
import app.video.FrameCounters;
import cn.hutool.core.bean.BeanDesc;
import cn.hutool.core.map.multi.RowKeyTable;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class SwitchFunctionTest {
    static class Book {
        String name = " Dune ";
        String kept = " as is ";
    }

    @Test
    public void branchesByKind() {
        assertEquals("java.lang.String", ((BeanDesc) new SwitchFunction(new ClassCall(String.class), 0).apply(String.class)).getName());
        assertEquals("x", new SwitchFunction("name", 1).apply(Map.of("name", "x")));
        // A row that is missing from a fresh table comes back as an empty map rather than null.
        assertEquals(Map.of(), new SwitchFunction(new RowKeyTable<>(true), 3).apply("row"));
        // With a supplier, the result is whatever the supplier builds, here an empty ArrayList.
        assertEquals(List.of(), new SwitchFunction((java.util.function.Supplier<Object>) ArrayList::new, 4).apply("key"));
        // These two cases differ in both the integer and the BoolEditor flag. The first gives the
        // underscore form, and the second returns the name unchanged.
        assertEquals("user_name", new SwitchFunction(new BoolEditor(true), -1).apply("userName"));
        assertEquals("userName", new SwitchFunction(new BoolEditor(false), 9).apply("userName"));
    }

    @Test
    public void editorInvokerTrimsFieldsAndNotifies() throws Exception {
        Book book = new Book();
        // Fields named in the array are left untrimmed. KEPT still matches the field kept, so the
        // name match ignores case.
        EditorInvoker trim = new EditorInvoker(0, new String[]{"KEPT"}, book);
        trim.edit(Book.class.getDeclaredField("name"));
        trim.edit(Book.class.getDeclaredField("kept"));
        assertEquals("Dune", book.name);
        assertEquals(" as is ", book.kept);

        List<Object> calls = new ArrayList<>();
        PlaybackListener listener = new PlaybackListener() {
            public void onStateEvent() { calls.add("state"); }
            public void updateCounters(FrameCounters counters) { calls.add(counters); }
            public void onCountersUpdated() { calls.add("updated"); }
        };
        FrameCounters counters = new FrameCounters();
        // Integer 1 calls only onStateEvent. Integer 2 calls updateCounters with the held counters
        // and then onCountersUpdated, in that order.
        new EditorInvoker(1, null, counters).invoke(listener);
        new EditorInvoker(2, null, counters).invoke(listener);
        assertEquals(List.of("state", counters, "updated"), calls);
    }
}
