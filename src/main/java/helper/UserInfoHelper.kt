package helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object UserInfoHelper {

    /** Runs [scan] in a child scope and returns when every probe it started has ended. */
    @JvmStatic
    suspend fun scanPorts(scan: suspend CoroutineScope.() -> Unit) = coroutineScope(scan)
}
