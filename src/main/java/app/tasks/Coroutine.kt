/*
 * Runs a suspending block as a job launched in a scope as soon as the object is built, handing
 * this object, the block's context and the block to TimeoutTaskBody. Each kind of callback has one
 * mutable field. onSuccess, onError and onFinally fill three of these fields and return this, so
 * they chain after the constructor or async. async uses MainScope and Dispatchers.IO when it is
 * given no scope or context.
 */
package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 异步任务
 *
 * block 在 context 中执行；回调在 scope 中（默认主线程）依次执行，可各自指定上下文。
 * 任务在 scope 派发后才开始，所以在主线程上紧接着注册的回调都会生效。
 */
class Coroutine<T>(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
) {

    companion object {
        /**
         * It is created on the first async call that passes no scope, and every such task then
         * shares it.
         */
        private val DEFAULT by lazy { MainScope() }

        fun <T> async(
            scope: CoroutineScope? = null,
            context: CoroutineContext? = null,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> = Coroutine(scope ?: DEFAULT, context ?: Dispatchers.IO, block)
    }

    class VoidCallback(val context: CoroutineContext?, val block: suspend CoroutineScope.() -> Unit)

    class Callback<V>(val context: CoroutineContext?, val block: suspend CoroutineScope.(V) -> Unit)

    var start: VoidCallback? = null
    var success: Callback<T>? = null
    var error: Callback<Throwable>? = null
    var `finally`: VoidCallback? = null

    /** Long.MAX_VALUE: no limit. */
    var timeoutMillis: Long? = Long.MAX_VALUE

    /**
     * This initializer comes after the callback fields and timeoutMillis, so they already hold
     * their defaults when the launch happens.
     */
    val job: Job = scope.launch {
        with(TimeoutTaskBody(this@Coroutine, context, block)) { run() }
    }

    /**
     * Each on... call replaces any callback of the same kind set earlier.
     */
    fun onSuccess(context: CoroutineContext? = null, block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> {
        success = Callback(context, block)
        return this
    }

    fun onError(context: CoroutineContext? = null, block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> {
        error = Callback(context, block)
        return this
    }

    fun onFinally(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Coroutine<T> {
        `finally` = VoidCallback(context, block)
        return this
    }

    fun cancel() {
        if (!job.isCancelled) job.cancel()
    }
}
