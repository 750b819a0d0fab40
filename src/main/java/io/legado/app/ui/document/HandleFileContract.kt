package io.legado.app.ui.document

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.result.contract.ActivityResultContract

/** Lets the user pick a folder (optionally starting at a given one) and hands back its URI. */
class HandleFileContract : ActivityResultContract<Uri?, HandleFileContract.Result>() {

    /** Handed back in the result of the next pick. */
    var extra: Any? = null

    override fun createIntent(context: Context, input: Uri?): Intent {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        if (input != null) intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return Result(if (resultCode == Activity.RESULT_OK) intent?.data else null, extra)
    }

    /** The picked URI (null when cancelled) and whatever the caller passed along with the request. */
    class Result(@JvmField val uri: Uri?, @JvmField val extra: Any?)
}
