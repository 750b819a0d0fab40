/*
 * Runs a task group concurrently and hands each result to the callback in task-list order,
 * whatever order the tasks finish in. A launched collector starts the workers. The loop then
 * watches the group's queue of finished indices and emits only when its head is the next expected
 * index.
 */
package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * 有序发射器
 */
class OrderedEmitter<T>(
    private val group: OrderedTaskGroup<T>,
    private val block: (Int, T) -> Unit
) {
    /**
     * 消费结果并按顺序发射
     */
    suspend fun CoroutineScope.run() {
        val size = group.tasks.size

        // Collector 负责启动并发任务
        launch {
            Collector(group).run()
        }

        // 按顺序发射结果
        var next = 0
        while (next < size) {
            coroutineContext.ensureActive()

            // 检查下一个要发射的结果是否就绪
            if (group.completedIndices.peek() == next) {
                group.completedIndices.poll() // 移除已处理的索引
                // Workers store a result before queuing its index, so the entry exists here, and
                // removing it frees the map.
                val result = group.results.remove(next)!! // 获取并移除结果
                block(next, result)
                next++
            } else {
                // 未就绪时让出线程，使 Collector 和工作协程得以运行
                delay(1)
            }
        }
    }

    /**
     * 结果收集器
     */
    private class Collector<T>(
        private val group: OrderedTaskGroup<T>
    ) {
        /**
         * 收集所有任务结果
         *
         * WorkerLauncher 使用 launch 异步执行任务
         */
        suspend fun run() = coroutineScope {
            // WorkerLauncher 使用 launch 异步执行任务
            // coroutineScope 确保所有结果收集完成后再返回
            WorkerLauncher(group).run(this)
        }
    }
}
