/*
 * Robolectric tests for ActionRunnable and for themed UI pieces. One test runs an ActionRunnable
 * built with a ValueObserver and a listener, then checks that the listener got the observer's
 * value. The other shows a ListPreferenceDialog for a preference in a hosted fragment and compares
 * its negative button's disabled colour with the theme accent. It then checks that
 * LoadingShowListener makes a hidden RotateLoading visible. The Host fragment must be committed
 * before the dialog is shown, because the dialog finds its preference by key through that
 * fragment.
 */
package app.media

import android.os.Bundle
import android.os.Looper
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import app.ui.anim.LoadingShowListener
import io.legado.app.lib.prefs.ListPreferenceDialog
import io.legado.app.ui.widget.anima.RotateLoading
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.ThemeColors

@RunWith(RobolectricTestRunner::class)
class ActionRunnableTest {
    /**
     * A one-entry ListPreference under key k. The dialog's "key" argument must match this key, and
     * the single entry gives the list something to show.
     */
    class Host : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            preferenceScreen = preferenceManager.createPreferenceScreen(requireContext()).apply {
                addPreference(ListPreference(requireContext()).apply {
                    key = "k"; entries = arrayOf("a"); entryValues = arrayOf("a")
                })
            }
        }
    }

    @Test
    fun observerBranchReadsTheValueUnderItsLock() {
        val observer = ValueObserver().apply { value = 3 }
        var seen = -1
        // run() is called directly on the test thread, so the listener has already fired by the
        // time the assertion reads seen.
        ActionRunnable(0, observer, ValueObserver.Listener { seen = it }).run()
        assertEquals(3, seen)
    }

    @Test
    @Suppress("DEPRECATION")
    fun dialogBranchColoursTheListDialogButtons() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() creates the activity, so the dialog inflated later
        // resolves its colours from AppTheme.
        controller.get().setTheme(com.wellelor.book.R.style.AppTheme)
        val activity = controller.setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val dialog = ListPreferenceDialog().apply { arguments = Bundle().apply { putString("key", "k") } }
        // The dialog reaches its preference through this target fragment. The call is deprecated,
        // hence the suppression on the test.
        dialog.setTargetFragment(host, 0)
        dialog.show(activity.supportFragmentManager, "list")
        // Idling the main looper runs the pending show transaction, so the AlertDialog and its
        // buttons exist when they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val button = (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE)
        // The accent colour for every state, the disabled one too.
        val disabled = button.textColors.getColorForState(intArrayOf(-android.R.attr.state_enabled), 0)
        assertEquals(ThemeColors.accentColor(activity), disabled)

        val loading = RotateLoading(activity).apply { visibility = View.GONE }
        // A bare ValueAnimator is enough, since only the start callback is exercised.
        LoadingShowListener(loading).onAnimationStart(ValueAnimator())
        assertEquals(View.VISIBLE, loading.visibility)
    }
}
