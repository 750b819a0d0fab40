/*
 * Cache key that wraps one non-null object. Its digest input is the object's toString bytes, while
 * equality and hashing go to the object's own equals and hashCode.
 */
package app.glide.key;

import androidx.annotation.NonNull;

import app.glide.util.Checks;

import java.security.MessageDigest;

import app.glide.CacheKey;

public final class ObjectKey implements CacheKey {
	public final Object object;
	
	public ObjectKey(@NonNull Object object) {
		Checks.notNull(object);
		this.object = object;
	}

	@Override
	public void updateDigest(@NonNull MessageDigest messageDigest) {
		// Two objects with the same toString give the same digest bytes even when equals says they
		// differ.
		messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ObjectKey) {
			ObjectKey other = (ObjectKey) obj;
			// Compares only the wrapped objects, so keys around equal values are equal.
			return object.equals(other.object);
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return object.hashCode();
	}
	
	@Override
	public String toString() {
		return "ObjectKey{object=" + object + '}';
	}

}
