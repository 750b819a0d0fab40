/*
 * Returns the activity's default ViewModel factory, as the factory producer that ViewModelLazy
 * expects.
 */
package io.legado.app.ui.ip

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
