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
import server.SourceServer

/**
 * Starts the launcher as the app does and prints what it shows (README's start command), with the
 * update service stand-in answering its update check.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = SourceServer.start()
        try {
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            println("${activity.title}: ${shadowOf(dialog).message}")
            waitUntil { !activity.checkingUpdate }
            assertTrue(dialog.isShowing)
        } finally {
            server.stop()
        }
    }
}
