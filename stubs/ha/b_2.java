package ha;

/**
 * Stands in for kotlinx-coroutines-android's AndroidDispatcherFactory as shrunk to ha.b_2: the
 * single provider written into g_2's service loading.
 */
public final class b_2 implements ga.b0 {
}
