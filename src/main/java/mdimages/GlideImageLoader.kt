/*
 * Lets Markwon's Glide images plugin load each markdown image from its destination through one
 * request manager, and cancel a load by clearing its target.
 */
package mdimages

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.glide.GlideImagesPlugin

/** Loads the images of markdown through the given Glide request manager. */
class GlideImageLoader(private val requestManager: RequestManager) : GlideImagesPlugin.GlideStore {

    override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> = requestManager.load(drawable.destination)

    /**
     * Clearing the target stops its pending load.
     */
    override fun cancel(target: Target<*>) {
        requestManager.clear(target)
    }
}
