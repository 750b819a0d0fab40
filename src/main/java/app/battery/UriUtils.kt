package app.battery

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException
import java.io.InputStream

object UriUtils {

    /** Opens a content or file uri for reading. */
    @JvmStatic
    fun inputStream(context: Context, uri: Uri): Result<InputStream> = runCatching {
        context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
    }
}
