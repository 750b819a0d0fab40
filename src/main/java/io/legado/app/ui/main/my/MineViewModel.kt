/*
 * Empty view model supplying the type MineActivity's base class requires.
 */
package io.legado.app.ui.main.my

import android.app.Application
import io.legado.app.base.BaseViewModel

class MineViewModel(application: Application) : BaseViewModel(application) {

}
