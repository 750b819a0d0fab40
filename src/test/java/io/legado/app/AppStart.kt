package io.legado.app

import android.app.AlertDialog
import io.legado.app.ui.main.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Starts the launcher as the app does and prints what it shows (README's start command). */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        println("${activity.title}: ${shadowOf(dialog).message}")
        assertTrue(dialog.isShowing)
    }
}
