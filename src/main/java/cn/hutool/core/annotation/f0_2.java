/*
 * Presents five conversions as a single Function type, where an index set once decides whether
 * apply unwraps an annotation, converts an Object array, calls an IterUtil helper, reads an
 * object's runtime class or reads a tree entry's root.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.codec.Hashids;
import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.map.TreeEntry;

import java.util.function.Function;

public final class f0_2 implements Function {
	/**
	 * 0 to 3 select specific cases; any other value selects the TreeEntry root.
	 */
	public final int a;

	public f0_2(int kind) {
		this.a = kind;
	}

	@Override
	public final Function andThen(Function after) {
		switch (a) {
			case 0:
				return Function.super.andThen(after);
			case 1:
				return Function.super.andThen(after);
			case 2:
				return Function.super.andThen(after);
			case 3:
				return Function.super.andThen(after);
			default:
				return Function.super.andThen(after);
		}
	}

	@Override
	public final Object apply(Object t) {
		switch (a) {
			case 0:
				return ((SynthesizedAnnotation) t).getAnnotation();
			case 1:
				// Index 1 requires an Object array, and a primitive array fails the cast.
				return Hashids.e((Object[]) t);
			case 2:
				return IterUtil.f(t);
			case 3:
				// Index 3 returns the runtime class, so a null argument throws
				// NullPointerException here.
				return t.getClass();
			default:
				return ((TreeEntry) t).getRoot();
		}
	}

	@Override
	public final Function compose(Function before) {
		switch (a) {
			case 0:
				return Function.super.compose(before);
			case 1:
				return Function.super.compose(before);
			case 2:
				return Function.super.compose(before);
			case 3:
				return Function.super.compose(before);
			default:
				return Function.super.compose(before);
		}
	}
}
