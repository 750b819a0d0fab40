package ga;

/**
 * Stands in for kotlinx.coroutines' MainDispatcherFactory as shrunk to ga.b0: a provider that
 * service loading finds; the files call none of its members.
 */
public interface b0 {
}
