/*
 * Adapts Hashids.a to a Consumer. Each element is cast to String and passed along with the
 * StringBuilder given at construction, so a non-String element throws ClassCastException.
 */
package hashids;

import cn.hutool.core.codec.Hashids;

import java.util.function.Consumer;

public final class AppendConsumer implements Consumer {
    public final StringBuilder builder;

    public AppendConsumer(StringBuilder builder) {
        this.builder = builder;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        StringBuilder sb = this.builder;
        Hashids.a((String) obj, sb);
    }
}
