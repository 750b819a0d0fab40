package ga;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Stands in for kotlinx.coroutines' Dispatchers as shrunk to ga.q0_2: b is the dispatcher for
 * blocking I/O (a guess from its one use, the LAN scan).
 */
public final class q0_2 {
    public static final CoroutineContext b = Dispatchers.getIO();
}
