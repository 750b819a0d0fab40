package concurrent

import androidx.concurrent.futures.AbstractResolvableFuture

/** A future that its owner completes with a value or an error. */
class PendingFuture<T> : AbstractResolvableFuture<T>() {
    public override fun set(value: T?): Boolean = super.set(value)
    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
}
