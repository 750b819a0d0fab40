/*
 * Starts a fixed number of worker coroutines in a given scope. They share one atomic counter to
 * claim task indices, so each index is claimed by only one worker. Each worker loops: it claims
 * the next index, runs that task, stores its result in the group and then publishes the index as
 * finished.
 */
package app.tasks

import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * 任务启动器
 *
 * - 每个 Worker 独立执行，通过 TaskWorker 处理
 * - 使用 AtomicInteger 实现任务分发
 * - 结果存储到共享的 ConcurrentHashMap
 */
class WorkerLauncher<T>(
    private val group: OrderedTaskGroup<T>
) {
    /**
     * 启动所有工作线程
     */
    suspend fun run(scope: CoroutineScope) {
        val taskIndex = AtomicInteger(0)
        // This is a snapshot copy, so tasks added to the group afterwards are not seen by these
        // workers.
        val taskList = group.tasks.toList()

        // 启动固定数量的工作线程
        repeat(group.workerCount) {
            scope.launch {
                // 每个工作线程独立运行任务
                TaskWorker(
                    taskIndex = taskIndex,
                    tasks = taskList,
                    group = group
                ).run(this)
            }
        }
    }

    /**
     * 单个工作线程
     */
    private class TaskWorker<T>(
        private val taskIndex: AtomicInteger,
        private val tasks: List<suspend CoroutineScope.() -> T>,
        private val group: OrderedTaskGroup<T>
    ) {
        /**
         * 执行任务循环
         */
        suspend fun run(scope: CoroutineScope) {
            while (true) {
                // 在协程上下文中确保协程正在运行
                scope.ensureActive()

                val index = taskIndex.getAndIncrement()

                // 获取并执行任务
                val task = tasks.getOrNull(index) ?: break
                val result = task.invoke(scope)

                // 存储结果并标记完成
                group.results[index] = result
                // The index is published only after the result is stored, so a reader that sees it
                // can fetch the result.
                group.completedIndices.add(index)
            }
        }
    }
}
