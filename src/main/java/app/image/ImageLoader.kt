/*
 * Builds Glide requests for an image path and decides how the path is handed to Glide; the class
 * is also an OutputTarget that produces no output. loadImage returns a Drawable request and
 * loadBitmap a Bitmap request, and both run the same ordered checks. Neither one starts a load, so
 * the caller still attaches options or a target to the returned builder.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import app.battery.isGif
import app.battery.isJpg
import app.battery.isUri
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import glide.GlideRequests
import output.EmptyOutput
import output.Output
import output.OutputListener
import output.OutputTarget
import java.io.File

/**
 * The OutputTarget methods do no work: create returns an EmptyOutput whatever the size is, and
 * setListener and release ignore their calls.
 */
class ImageLoader : OutputTarget {

    companion object {
        /**
         * The checks run in order and the first match wins, so a path that passes isJpg or isGif
         * is loaded as a plain string even if isUri would also accept it. Each branch casts
         * Glide.with to GlideRequests, which throws ClassCastException if the request manager is
         * some other type.
         */
        @JvmStatic
        fun loadImage(context: Context, path: String?): RequestBuilder<Drawable> {
            return when {
                (path.isNullOrEmpty()) -> {
                    (Glide.with(context) as GlideRequests).load(path)
                }

                path.isJpg() -> {
                    (Glide.with(context) as GlideRequests)
                        .load(path)
                }

                path.isGif() -> {
                    (Glide.with(context) as GlideRequests)
                        .load(path)
                }

                path.isUri() -> {
                    (Glide.with(context) as GlideRequests)
                        .asDrawable()
                        .load(Uri.parse(path))
                }

                else -> {
                    // The first branch already took null and empty paths, so File(path) gets a
                    // non-null string here; if building the file request throws, the string form
                    // is loaded instead.
                    runCatching {
                        val file = File(path)
                        (Glide.with(context) as GlideRequests)
                            .asDrawable()
                            .load(file)
                    }.getOrElse {
                        (Glide.with(context) as GlideRequests)
                            .load(path)
                    }
                }
            }
        }

        /**
         * Uses the same branch order and string fallback as loadImage, with asBitmap applied in
         * every branch.
         */
        @JvmStatic
        fun loadBitmap(context: Context, path: String?): RequestBuilder<Bitmap> {
            return when {
                (path.isNullOrEmpty()) -> {
                    (Glide.with(context) as GlideRequests).asBitmap().load(path)
                }

                path.isJpg() -> {
                    (Glide.with(context) as GlideRequests).asBitmap().load(path)
                }

                path.isGif() -> {
                    (Glide.with(context) as GlideRequests).asBitmap().load(path)
                }

                path.isUri() -> {
                    (Glide.with(context) as GlideRequests).asBitmap().load(Uri.parse(path))
                }

                else -> {
                    runCatching {
                        val file = File(path)
                        (Glide.with(context) as GlideRequests).asBitmap().load(file)
                    }.getOrElse {
                        (Glide.with(context) as GlideRequests).asBitmap().load(path)
                    }
                }
            }
        }
    }

    override fun create(width: Int, height: Int): Output {
        return EmptyOutput()
    }

    override fun setListener(listener: OutputListener) {
        // do nothing
    }

    override fun release() {
        // do nothing
    }

}
