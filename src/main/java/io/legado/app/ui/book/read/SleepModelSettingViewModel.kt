/*
 * Empty view model that adds nothing beyond BaseViewModel.
 */
package io.legado.app.ui.book.read

import android.app.Application
import io.legado.app.base.BaseViewModel

class SleepModelSettingViewModel(application: Application) : BaseViewModel(application) {
}
