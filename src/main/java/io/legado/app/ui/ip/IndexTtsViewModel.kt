/*
 * ViewModel for the host list; adds nothing to BaseViewModel.
 */
package io.legado.app.ui.ip

import android.app.Application

import io.legado.app.base.BaseViewModel

class IndexTtsViewModel(application: Application) : BaseViewModel(application)
