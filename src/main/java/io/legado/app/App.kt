/*
 * Hands the application context to AppContext as soon as the process's Application is created.
 */
package io.legado.app

import android.app.Application
import core.AppContext

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
    }
}
