package io.legado.app.ui.main.explore

import android.app.Application
import io.legado.app.base.BaseViewModel

/** ExploreActivity loads its sources through SearchQueryCoroutine, so this holds nothing of its own. */
class ExploreViewModel(application: Application) : BaseViewModel(application)
