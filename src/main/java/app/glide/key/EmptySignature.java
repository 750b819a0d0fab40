/*
 * Cache key that adds no bytes to a digest; Object equality is kept, so keys match only through
 * the shared INSTANCE.
 */
package app.glide.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.glide.CacheKey;

public final class EmptySignature implements CacheKey {
	public static final EmptySignature INSTANCE = new EmptySignature();
	
	@Override
	public void updateDigest(@NonNull MessageDigest messageDigest) {
	}
	
	@Override
	public String toString() {
		return "EmptySignature";
	}

}
