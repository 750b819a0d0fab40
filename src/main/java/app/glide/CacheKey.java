package app.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A Glide cache key: its bytes go into the digest that names the cached entry. */
public interface CacheKey extends Key {
	void updateDigest(@NonNull MessageDigest messageDigest);

	@Override
	default void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		updateDigest(messageDigest);
	}
}
