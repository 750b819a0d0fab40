package background

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import java.io.File
import java.io.InputStream

/**
 * Saves a picked background image as files/bg/<file name> and stores its path under [key] in the
 * default preferences, then hands the path to [onSaved].
 */
class BackgroundImageSaver(
    private val fragment: Fragment,
    private val uri: Uri,
    private val key: String,
    private val onSaved: (String) -> Unit,
) : (InputStream) -> Unit {

    override fun invoke(input: InputStream) {
        val context = fragment.requireContext()
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: key
        val file = File(File(context.filesDir, "bg").apply { mkdirs() }, name)
        file.outputStream().use { input.copyTo(it) }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, file.absolutePath).apply()
        onSaved(file.absolutePath)
    }
}
