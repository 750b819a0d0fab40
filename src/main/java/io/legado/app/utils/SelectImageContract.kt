/*
 * Opens the system content picker for images and pairs the chosen URI, or null on cancel, with the
 * code the launch carried.
 */
package io.legado.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** Lets the user pick an image; the result carries the request code it was launched with. */
class SelectImageContract : ActivityResultContract<Int?, SelectImageContract.Result>() {

    /**
     * Set in createIntent and read in parseResult, so a second launch before the first result
     * replaces it.
     */
    private var requestCode: Int? = null

    override fun createIntent(context: Context, input: Int?): Intent {
        requestCode = input
        return Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return Result(requestCode, if (resultCode == Activity.RESULT_OK) intent?.data else null)
    }

    class Result(@JvmField val requestCode: Int?, @JvmField val uri: Uri?)
}
