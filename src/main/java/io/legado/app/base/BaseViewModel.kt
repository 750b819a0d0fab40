package io.legado.app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** Base of the screens' view models; the Application argument lets the default factory build them. */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
