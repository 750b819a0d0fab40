package app.readmenu

import app.ui.book.read.ReadMenuController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadMenuTest {

    @Test
    fun clicksTurnAutoPageOn() {
        val calls = ArrayList<Pair<Boolean, Boolean>>()
        ReadMenuController.onAutoPageChanged = { autoPage, upMenu -> calls.add(autoPage to upMenu) }
        ReadMenuFirstClickListener().onClick(null)
        ReadMenuSecondClickListener().onClick(null)
        assertEquals(listOf(true to true, true to false), calls)
        assertEquals(true, ReadMenuController.isAutoPage)
    }
}
