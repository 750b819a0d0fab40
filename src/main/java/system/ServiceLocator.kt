package system

import core.AppContext

/** System services of the application context. */
object ServiceLocator {

    @JvmStatic
    fun getSystemService(name: String): Any? = AppContext.get().getSystemService(name)
}
