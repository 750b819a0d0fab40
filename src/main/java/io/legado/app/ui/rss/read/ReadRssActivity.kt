package io.legado.app.ui.rss.read

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.compat.workaround.a
import io.legado.app.ui.document.HandleFileContract
import util.DiskCache

/** Shows the article at the "origin" extra; a long press on an image saves it to a picked folder. */
class ReadRssActivity : AppCompatActivity() {

    val viewModel by viewModels<ReadRssViewModel>()
    private val folderContract = HandleFileContract()

    @Suppress("UNCHECKED_CAST")
    private val saveImage = registerForActivityResult(
        folderContract, a(this, 9) as ActivityResultCallback<HandleFileContract.Result>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra("origin")?.let { webView.loadUrl(it) }
        webView.setOnLongClickListener {
            val hit = webView.hitTestResult
            val isImage = hit.type == WebView.HitTestResult.IMAGE_TYPE ||
                hit.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
            if (isImage) hit.extra?.let { saveImage(it) }
            isImage
        }
    }

    /** Asks for a folder, starting at the last one used, and saves the image at [src] there. */
    fun saveImage(src: String) {
        folderContract.extra = src
        saveImage.launch(DiskCache.get(null, 15).getAsString("imagePath")?.let { Uri.parse(it) })
    }
}
