/*
 * Runs one task body with a timeout, wrapped in optional start, success, error and finally
 * callbacks read from a Coroutine object. The start callback runs first, then the block runs under
 * withTimeout in the given context, and success receives the result while the scope is still
 * active. Any throwable, including a timeout, goes to the error callback instead of propagating.
 * The finally callback runs in every case. Each callback runs in the current context, or with its
 * own context added when it has one.
 */
package app.tasks

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException as TimeoutCancellation
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * 带超时任务的结构化并发任务体
 */
internal class TimeoutTaskBody<T>(
    private val coroutine: Coroutine<T>,
    private val context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> T
) {
    /**
     * 执行超时任务
     *
     * 任务中的异常交给 error 回调处理，不再向外抛出；
     * 回调本身抛出的异常会在执行 finally 回调后继续抛出
     */
    suspend fun CoroutineScope.run() {
        try {
            try {
                coroutine.start?.let {
                    if (it.context == null) {
                        it.block(this)
                    } else {
                        withContext(coroutineContext + it.context) {
                            it.block(this)
                        }
                    }
                }

                // 在协程上下文中确保协程正在运行
                ensureActive()

                // A missing timeout becomes 0, and withTimeout with a non-positive time fails at
                // once with a timeout cancellation, which then reaches the error callback.
                val currentTimeout = coroutine.timeoutMillis ?: 0L

                // The timeout covers only the block, not the start or success callbacks. The
                // caller's context is merged with the task's own context.
                val result = withContext(coroutineContext + context) {
                    withTimeout(currentTimeout) { block() }
                }

                // 确保协程仍然活跃后才执行成功回调
                ensureActive()
                coroutine.success?.let {
                    if (this.isActive) {
                        if (it.context == null) {
                            it.block(this, result)
                        } else {
                            withContext(coroutineContext + it.context) {
                                it.block(this, result)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // 处理外部取消
                if (e is CancellationException &&
                    e !is TimeoutCancellation &&
                    coroutine.job.isCancelled) {
                    // Treated as external only when it is not a TimeoutCancellation and
                    // coroutine.job is already cancelled.
                    coroutine.cancel()
                }

                // 确保协程仍然活跃后才执行错误回调
                coroutine.error?.let {
                    // A timeout from withTimeout does not cancel the enclosing scope, so it still
                    // reaches the error callback. The callback is skipped once this scope is
                    // inactive.
                    if (this.isActive) {
                        if (it.context == null) {
                            it.block(this, e)
                        } else {
                            withContext(coroutineContext + it.context) {
                                it.block(this, e)
                            }
                        }
                    }
                }
            }
        } finally {
            // This runs even when a callback threw, and an exception thrown here replaces any
            // exception already in flight.
            coroutine.`finally`?.let {
                if (it.context == null) {
                    it.block(this)
                } else {
                    withContext(coroutineContext + it.context) {
                        it.block(this)
                    }
                }
            }
        }
    }
}
