// Stands in for hutool-core 5.8's cn.hutool.core.lang.SimpleCache: the per-key lock factory lambda (R8 name b).
package cn.hutool.core.lang;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SimpleCache {
    private SimpleCache() {
    }

    // get(key, supplier)'s "k -> new ReentrantLock()".
    public static Lock b(Object key) {
        return new ReentrantLock();
    }
}
