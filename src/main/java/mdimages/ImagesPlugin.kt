package mdimages

import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin

/** Shows the images of markdown, loaded by [loader]. */
class ImagesPlugin(loader: GlideImageLoader) : MarkwonPlugin by GlideImagesPlugin.create(loader)
