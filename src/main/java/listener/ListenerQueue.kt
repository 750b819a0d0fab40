package listener

import java.util.concurrent.CopyOnWriteArrayList

/** Listeners that each action is sent to, in the order they were added. */
class ListenerQueue<T> {

    private val listeners = CopyOnWriteArrayList<T>()

    fun add(listener: T) {
        listeners.add(listener)
    }

    fun send(action: Action<T>) {
        listeners.forEach { action.invoke(it) }
    }

    /** What to tell one listener. */
    interface Action<T> {
        fun invoke(listener: T)
    }
}
