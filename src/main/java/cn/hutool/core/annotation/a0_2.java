package cn.hutool.core.annotation;

import com.google.android.exoplayer2.offline.Downloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Holds a download progress callback (downloaded, total, progress) and hands it each report of a
 * Downloader, which gives total first.
 */
public final class a0_2 implements Downloader.ProgressListener {
	public final Function3<Long, Long, Float, Unit> a;

	public a0_2(Function3<Long, Long, Float, Unit> callback) {
		this.a = callback;
	}

	@Override
	public final void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded) {
		a.invoke(bytesDownloaded, contentLength, percentDownloaded);
	}
}
