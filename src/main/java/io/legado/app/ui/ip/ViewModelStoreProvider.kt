/*
 * Gives ViewModelLazy the activity's ViewModelStore, so the view model lives as long as that
 * store.
 */
package io.legado.app.ui.ip

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
