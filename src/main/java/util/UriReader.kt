package util

import android.net.Uri
import androidx.fragment.app.Fragment
import app.battery.UriUtils
import app.utils.ToastUtil
import java.io.InputStream

/** Reads what a picked uri holds. */
object UriReader {

    /** Hands the content of [uri] to [onRead]; a uri that can't be read gets a toast of the error. */
    fun readUri(fragment: Fragment, uri: Uri, onRead: (InputStream) -> Unit) {
        val context = fragment.requireContext()
        UriUtils.inputStream(context, uri).mapCatching { it.use(onRead) }.onFailure {
            ToastUtil.show(context, it.localizedMessage)
        }
    }
}
