/*
 * Robolectric tests for Dispatcher, whose behaviour here depends on the integer given to its
 * constructor, and for the backup fragment's folder picker. The first test drives the picker
 * through a shadow activity result and checks that the picked tree URI is stored under
 * localBookPath in the default shared preferences. It also checks that Dispatcher stores a file
 * URI's path the same way. The other tests check codec ranking and restoring ad info and selector
 * settings from bundles keyed by numeric strings. A last test covers several one-call roles.
 */
package app.misc;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import app.ads.AdPlaybackInfo;
import app.format.DefaultContainerExtractor;
import app.media.codec.CodecInfo;
import app.selection.Selector;
import com.google.android.exoplayer2.drm.e_2;
import io.legado.app.ui.config.BackupConfigFragment;
import io.legado.app.ui.document.HandleFileContract;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {

    @Test
    public void pickedBackupFolderIsSavedAsLocalBookPath() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BackupConfigFragment fragment = new BackupConfigFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "backup").commitNow();
        // Launching with null input starts the document-tree picker, which the shadow activity
        // records instead of showing.
        fragment.getSelectBackupFolder().launch(null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.intent.getAction());
        // Feeding the OK result back runs the fragment's result callback, which writes the URI
        // string to preferences.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/tree/books")));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("content://docs/tree/books", prefs.getString("localBookPath", null));

        Dispatcher dispatcher = new Dispatcher(0);
        // A file URI is stored as its plain path. The following result with a null URI leaves the
        // stored value unchanged.
        dispatcher.onActivityResult(new HandleFileContract.Result(Uri.parse("file:///sdcard/Books"), null));
        dispatcher.onActivityResult(new HandleFileContract.Result(null, null));
        assertEquals("/sdcard/Books", prefs.getString("localBookPath", null));
    }

    @Test
    public void ranksSoftwareCodecsFirst() {
        Dispatcher dispatcher = new Dispatcher(0);
        // Names with the OMX.google. and c2.android. prefixes rank 1, and the remaining name ranks
        // 0.
        assertEquals(1, dispatcher.rank(new CodecInfo("OMX.google.aac.decoder")));
        assertEquals(1, dispatcher.rank(new CodecInfo("c2.android.mp3.decoder")));
        assertEquals(0, dispatcher.rank(new CodecInfo("OMX.MTK.AUDIO.DECODER.RAW")));
    }

    @Test
    public void restoresAdInfoAndSelectorSettingsFromBundles() {
        Bundle group = new Bundle();
        // Inside a group bundle, key 0 is read as the group time and key 1 as its ad count.
        group.putLong("0", 5_000_000L);
        group.putInt("1", 2);
        Bundle ads = new Bundle();
        // In the outer bundle, key 1 holds the list of group bundles and key 2 the resume
        // position. The content duration is absent, so it falls back to a fixed default.
        ads.putParcelableArrayList("1", new ArrayList<>(List.of(group)));
        ads.putLong("2", 7L);
        // The same bundle API returns an AdPlaybackInfo from Dispatcher(8) and a Selector.Settings
        // from Dispatcher(0).
        AdPlaybackInfo info = (AdPlaybackInfo) new Dispatcher(8).fromBundle(ads);
        assertEquals(5_000_000L, info.adGroups[0].timeUs);
        assertEquals(2, info.adGroups[0].count);
        assertEquals(7L, info.adResumePositionUs);
        assertEquals(-9223372036854775807L, info.contentDurationUs);
        // A bundle without groups still yields an array, just an empty one.
        assertEquals(0, ((AdPlaybackInfo) new Dispatcher(8).fromBundle(new Bundle())).adGroups.length);

        Bundle settings = new Bundle();
        // Key 0 restores maxVideoBitrate, and the boolean left out of the bundle stays false.
        settings.putInt("0", 800_000);
        Selector.Settings restored = (Selector.Settings) new Dispatcher(0).fromBundle(settings);
        assertEquals(800_000, restored.maxVideoBitrate);
        assertFalse(restored.forceLowestBitrate);
    }

    @Test
    public void otherRoles() throws Exception {
        Dispatcher dispatcher = new Dispatcher(0);
        assertEquals("", dispatcher.edit(null));
        assertTrue(dispatcher.accept(String.class.getMethod("isEmpty")));
        assertFalse(dispatcher.accept(Object.class.getMethod("getClass")));
        Exception cause = new Exception("io");
        // The supplier's value is a RuntimeException that wraps the given exception as its cause.
        assertSame(cause, ((RuntimeException) dispatcher.toSupplier(cause).get()).getCause());
        // Null arguments still yield an array whose first entry is a DefaultContainerExtractor.
        assertTrue(dispatcher.createExtractors(null, null)[0] instanceof DefaultContainerExtractor);
        int[] windows = new int[1];
        e_2.a events = new e_2.a(3, "period");
        events.addEventListener((window, period) -> windows[0] = window);
        // onReady passes the event source's window index (3) to the registered listener.
        dispatcher.onReady(events);
        assertEquals(3, windows[0]);
    }
}
