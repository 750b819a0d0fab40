/*
 * Declares a view model with no state beyond what BaseViewModel provides.
 */
package io.legado.app.ui.main.explore

import android.app.Application
import io.legado.app.base.BaseViewModel

class BookTypeViewModel(application: Application) : BaseViewModel(application)
