/*
 * Checks which Glide request ImageLoader builds for each kind of source string, and that a
 * bookshelf row shows its cover once Glide finishes loading. Relative paths go to plain load,
 * content uris to a drawable request for the Uri, and absolute paths to a drawable request for the
 * File. loadBitmap turns an http url into a bitmap request for the Uri.
 */
package app.image

import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.wellelor.book.databinding.ItemBookshelfBinding
import glide.GlideRequests
import io.legado.app.data.entities.Book
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun loadsPathsUrisAndFilesThroughTheAppRequests() {
        // Glide.with is expected to return the app's generated GlideRequests, so the expected
        // requests are built the same way ImageLoader builds them.
        val glide = Glide.with(app) as GlideRequests
        // Requests are compared with equals, so each expectation must match the model and the load
        // type, not the same instance.
        assertEquals(glide.load("a/b.JPG"), ImageLoader.loadImage(app, "a/b.JPG"))
        assertEquals(glide.asDrawable().load(Uri.parse("content://x/1")), ImageLoader.loadImage(app, "content://x/1"))
        assertEquals(glide.asDrawable().load(File("/x/c.png")), ImageLoader.loadImage(app, "/x/c.png"))
        assertEquals(glide.asBitmap().load(Uri.parse("http://x/c.png")), ImageLoader.loadBitmap(app, "http://x/c.png"))
    }

    @Test
    fun bookshelfShowsTheCover() {
        val cover = File(app.cacheDir, "cover.png")
        // ImageIO writes a real 8x8 PNG on the JVM, giving Glide a file it can decode.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", cover)
        val adapter = BookshelfFragment1.BooksAdapter(app)
        adapter.setItems(listOf(Book(bookUrl = "a", coverUrl = cover.path)))
        // A bare FrameLayout serves as the parent, and view type 0 is passed as the only row type.
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, 0)
        val image = (holder.binding as ItemBookshelfBinding).ivCover
        // Glide decodes off the main thread and posts the result, so the loop idles the main
        // looper every 10 ms for up to 10 seconds until the cover appears.
        val end = System.currentTimeMillis() + 10_000
        while (image.drawable == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNotNull(image.drawable)
    }
}
