/*
 * Runs the optional success callback after a save; a null callback makes it a no-op.
 */
package k7

import kotlinx.coroutines.CoroutineScope

/**
 * 保存完成后回调
 */
class SuccessCallbackCoroutine(
    private val success: (() -> Unit)?,
) {

    suspend fun CoroutineScope.run(unit: Unit) {
        success?.invoke()
    }
}
