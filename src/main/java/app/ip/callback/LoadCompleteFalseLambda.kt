/*
 * Adapts a Boolean callback into a suspend scope function that always reports false.
 */
package app.ip.callback

import kotlinx.coroutines.CoroutineScope

class LoadCompleteFalseLambda(
    private val loadCallback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        loadCallback(false)
    }
}
