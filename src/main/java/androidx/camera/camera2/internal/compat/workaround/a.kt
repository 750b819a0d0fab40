package androidx.camera.camera2.internal.compat.workaround

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import background.BackgroundImageSaver
import cn.hutool.core.io.watch.WatchAction
import cn.hutool.core.io.watch.WatchServer
import cn.hutool.core.io.watch.Watcher
import cn.hutool.core.lang.Editor
import cn.hutool.core.lang.Filter
import cn.hutool.core.lang.Matcher
import cn.hutool.core.map.MapUtil
import cn.hutool.core.map.TableMap
import io.legado.app.ui.book.changesource.ChangeChapterSourceDialog
import io.legado.app.ui.book.read.BaseReadBookActivity
import io.legado.app.ui.config.ThemeConfigFragment
import io.legado.app.ui.document.HandleFileContract
import io.legado.app.ui.rss.read.ReadRssActivity
import io.legado.app.utils.SelectImageContract
import java.nio.file.Path
import java.nio.file.WatchEvent
import listener.ListenerQueue
import model.ReadBookState
import player.PlayerCallbacks
import player.PlayerState
import util.DiskCache
import app.battery.FileDoc
import util.FileDocs
import util.UriReader

/** Shared callback; [kind] selects which target and behaviour [b] stands for. */
class a(
    @JvmField val b: Any?,
    @JvmField val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>,
    WatchAction,
    Editor<Any?>,
    Matcher<Any?>,
    ListenerQueue.Action<Any?>,
    SearchView.OnCloseListener,
    ActivityResultCallback<Any?> {

    /**
     * kind 0 resolves through WaitForRepeatingRequestStart. Any other value treats b as a
     * YuvToJpegProcessor, so a mismatched pair fails with ClassCastException here rather than at
     * construction.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> WaitForRepeatingRequestStart.a(b as WaitForRepeatingRequestStart, completer)
            else -> YuvToJpegProcessor.a(b as YuvToJpegProcessor, completer)
        }
    }

    /**
     * Each kind expects its own result type. 7 and the default cast to HandleFileContract.Result,
     * and 8 casts to SelectImageContract.Result.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            7 -> {
                val activity = b as BaseReadBookActivity
                val fileResult = result as HandleFileContract.Result
                // handled stays false when the uri is null or no book is loaded, and both cases
                // get the second toast. A loaded book with no matching file gets the first toast
                // instead.
                var handled = false
                val uri = fileResult.uri
                if (uri != null) {
                    val book = ReadBookState.book
                    if (book != null) {
                        val doc = FileDocs.find(FileDoc.create(true, uri), book.originName, 0)
                        if (doc != null) {
                            // The book is repointed and saved before reloadBook, so the reload
                            // sees the new bookUrl.
                            book.bookUrl = doc.uri.toString()
                            book.save()
                            activity.viewModel.reloadBook(book, null)
                        } else {
                            ReadBookState.toast("\u627e\u4e0d\u5230\u6587\u4ef6")
                        }
                        handled = true
                    }
                }
                if (!handled) {
                    ReadBookState.toast("\u6ca1\u6709\u6743\u9650\u8bbf\u95ee")
                }
            }

            8 -> {
                val fragment = b as ThemeConfigFragment
                val imageResult = result as SelectImageContract.Result
                val uri = imageResult.uri
                if (uri != null) {
                    // A requestCode matching neither field is ignored without any message.
                    val requestCode = imageResult.requestCode
                    if (requestCode == fragment.requestCodeBackground) {
                        val onSaved = ThemeConfigFragment.SetDayBackground(fragment)
                        // Day and night differ only in the key string and the callback passed to
                        // BackgroundImageSaver.
                        UriReader.readUri(fragment, uri, BackgroundImageSaver(fragment, uri, "backgroundImage", onSaved))
                    } else if (requestCode == fragment.requestCodeBackgroundNight) {
                        val onSaved = ThemeConfigFragment.SetNightBackground(fragment)
                        UriReader.readUri(fragment, uri, BackgroundImageSaver(fragment, uri, "backgroundImageNight", onSaved))
                    }
                }
            }

            else -> {
                val activity = b as ReadRssActivity
                val fileResult = result as HandleFileContract.Result
                val uri = fileResult.uri
                if (uri != null) {
                    // The uri is cached under imagePath before saveImage is called, so it is
                    // stored whatever the save does.
                    val cache = DiskCache.get(null, 15)
                    cache.put("imagePath", uri.toString())
                    activity.viewModel.saveImage(uri, fileResult.extra)
                }
            }
        }
    }

    override fun onClose(): Boolean {
        val dialog = b as ChangeChapterSourceDialog
        dialog.binding.toolbar.setTitle(dialog.viewModel.chapterTitle)
        // Returning false lets SearchView still run its own close handling after the title is
        // restored.
        return false
    }

    override fun doAction(event: WatchEvent<*>?, currentPath: Path?) {
        WatchServer.a(b as Watcher, event, currentPath)
    }

    @Suppress("UNCHECKED_CAST")
    override fun edit(value: Any?): Any? {
        return MapUtil.g(b as Filter<Map.Entry<Any?, Any?>>, value as Map.Entry<Any?, Any?>)
    }

    override fun match(value: Any?): Boolean {
        return TableMap.b(b, value)
    }

    override fun invoke(listener: Any?) {
        // currentState is read on each call, so every listener sees the state as it is when
        // invoked.
        val state = b as PlayerState
        (listener as PlayerCallbacks.Listener).onPlayerStateChanged(state.currentState)
    }
}
