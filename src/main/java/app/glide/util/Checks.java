package app.glide.util;

import com.bumptech.glide.util.Preconditions;

public final class Checks {
	/** Throws NullPointerException for null; returns the argument otherwise. */
	public static <T> T notNull(T arg) {
		return Preconditions.checkNotNull(arg);
	}
}
