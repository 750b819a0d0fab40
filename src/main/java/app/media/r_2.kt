package app.media

class r_2 {
    /** An event sent to each listener of a set. */
    interface a<T> {
        fun invoke(listener: T)
    }
}
