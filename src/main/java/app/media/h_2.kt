package app.media

/** Takes a value and acts on it. */
interface h_2<T> {
    fun accept(value: T)
}
