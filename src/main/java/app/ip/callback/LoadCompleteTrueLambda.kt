/*
 * Adapts a Boolean callback into a suspend scope function that always reports true.
 */
package app.ip.callback

import kotlinx.coroutines.CoroutineScope

class LoadCompleteTrueLambda(
    private val loadCallback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        loadCallback(true)
    }
}
