/*
 * Stands in for ga.q0_2, the shrunk kotlinx-coroutines Dispatchers that the LAN scan starts its
 * scope on: b is the dispatcher for blocking work (Dispatchers.IO).
 */
package ga;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class q0_2 {

    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private q0_2() {
    }
}
