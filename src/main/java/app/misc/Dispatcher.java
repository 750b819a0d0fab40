/*
 * Implements many single-method callbacks in one class. Only fromBundle reads kind: 8 rebuilds
 * AdPlaybackInfo and any other value builds Selector.Settings. The other methods behave the same
 * for every kind. They rank codecs, match getter or setter methods, return a single default
 * extractor, store a picked file location, wrap exceptions and bind suppliers.
 */
package app.misc;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.C;

import androidx.activity.result.ActivityResultCallback;

import cn.hutool.core.lang.Editor;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.func.Supplier1;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ReflectUtil;

import app.media.Platform;
import app.media.Receiver;

import app.media.codec.CodecInfo;
import app.media.codec.CodecUtil;

import io.legado.app.ui.document.HandleFileContract;

import java.util.function.Supplier;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import app.battery.UriHelper;

import app.player.BundleRestorable;

import app.extractor.ContainerExtractor;
import app.extractor.ExtractorFactory;

import app.format.DefaultContainerExtractor;

import app.ads.AdPlaybackInfo;

import app.selection.Selector;

import app.localbook.LocalBookStore;

import app.func.SupplierBinder;

/** 调度器 */
public final class Dispatcher implements Filter, Supplier1, Editor, BundleRestorable.Factory, Receiver, ExtractorFactory, CodecUtil.Ranking, ActivityResultCallback {
	public final int kind;
	
	public Dispatcher(int kind) {
		this.kind = kind;
	}

	/**
	 * Higher is better. Names starting "OMX.google" or "c2.android" score 1, for example
	 * "c2.android.aac.decoder" gives 1. Other codecs score 0, except the raw MTK audio decoder
	 * below SDK 26, which scores -1.
	 */
	@Override
	public int rank(Object object) {
		CodecInfo codecInfo = (CodecInfo)object;
		// reading the field makes sure CodecUtil is initialized
		Pattern pattern = CodecUtil.pattern;
		boolean isSoftwareCodec = true;
		if (!codecInfo.name.startsWith("OMX.google") && !codecInfo.name.startsWith("c2.android")) {
			isSoftwareCodec = false;
		}
		
		if (isSoftwareCodec) {
			return 1;
		} else if (Platform.sdkVersion >= 26 || !codecInfo.name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
			return 0;
		} else {
			return -1;
		}
	}
	
	@Override
	public boolean accept(Object ob) {
		return ReflectUtil.isGetterOrSetterIgnoreCase((Method) ob);
	}
	
	@Override
	public Object edit(Object ob) {
		return ArrayUtil.e((String) ob);
	}
	
	@Override
	public ContainerExtractor[] createExtractors(Uri uri, Map map) {
		// The uri and map are ignored, so every source gets the same one-item array.
		return createDefaultExtractors();
	}
	
	public ContainerExtractor[] createDefaultExtractors() {
		return new ContainerExtractor[]{ new DefaultContainerExtractor() };
	}
	
	@Override
	public BundleRestorable fromBundle(Bundle bundle) {
		switch(kind) {
			
			case 8:{
				ArrayList<Bundle> adGroupBundleList = bundle.getParcelableArrayList(AdPlaybackInfo.fieldKey(1));
				AdPlaybackInfo.Group[] adGroups;
				// A missing group list yields an empty group array rather than null.
				if (adGroupBundleList == null) {
					adGroups = new AdPlaybackInfo.Group[0];
				} else {
					adGroups = new AdPlaybackInfo.Group[adGroupBundleList.size()];
					for (int i = 0; i < adGroupBundleList.size(); i++) {
						// Each group is rebuilt from its bundle in list order, so indexes match
						// the saved order.
						adGroups[i] = (AdPlaybackInfo.Group) AdPlaybackInfo.Group.FACTORY.fromBundle(adGroupBundleList.get(i));
					}
				}
				// Absent keys fall back to a resume position of 0, a duration of
				// C.TIME_UNSET and a removed count of 0.
				long adResumePositionUs = bundle.getLong(AdPlaybackInfo.fieldKey(2), 0L);
				long durationUs = bundle.getLong(AdPlaybackInfo.fieldKey(3), C.TIME_UNSET);
				int removedAdGroupCount = bundle.getInt(AdPlaybackInfo.fieldKey(4));
				return new AdPlaybackInfo(null, adGroups, adResumePositionUs, durationUs, removedAdGroupCount);
			}
			
			default:{
				// The builder reads its values from the bundle.
				Selector.Settings.Builder builder = new Selector.Settings.Builder(bundle);
				return new Selector.Settings(builder);
			}
			
		}
		
	}

	@Override
	public void onActivityResult(Object ob) {
		HandleFileContract.Result result = (HandleFileContract.Result) ob;
		Uri uri = result.uri;
		// A result with no uri leaves the stored path unchanged.
		if (uri != null) {
			// A content uri is stored as its whole string, since it has no usable file path. Other
			// uris store only their path part.
			if (UriHelper.isContentUri(uri)) {
				LocalBookStore.setLocalBookPath(uri.toString());
			} else {
				LocalBookStore.setLocalBookPath(uri.getPath());
			}
		}
	}

	@Override
	public Object get(Object ob) {
		// The input must be an Exception; it becomes the cause of the returned RuntimeException.
		return new RuntimeException((Exception) ob);
	}

	@Override
	public void onReady(Object ob) {
		((com.google.android.exoplayer2.drm.e_2.a) ob).c();
	}

	@Override
	public Supplier toSupplier(Object ob) {
		// Binds this object and the argument through SupplierBinder.bind.
		return SupplierBinder.bind(this, ob);
	}
	
}
