/*
 * Holds the shared state of one ordered run: the task list, results keyed by task index, and
 * finished indices kept smallest first.
 */
package app.tasks

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.CoroutineScope

/**
 * 任务组数据结构
 */
class OrderedTaskGroup<T>(
    val workerCount: Int
) {
    val tasks = ArrayList<suspend CoroutineScope.() -> T>()
    val results = ConcurrentHashMap<Int, T>() // 索引 -> 结果
    val completedIndices = PriorityBlockingQueue<Int>() // 保证顺序
}
