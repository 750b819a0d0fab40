/*
 * Offers two read-only accessors as a Function: 0 unwraps a SynthesizedAnnotation's annotation,
 * and any other value returns a Map's values.
 */
package cn.hutool.core.annotation;

import java.util.function.Function;

import java.util.Map;

public final class i0_2 implements Function {
	public final int a;

	public i0_2(int kind) {
		this.a = kind;
	}

	@Override
	public final Function andThen(Function after) {
		switch (a) {
			case 0:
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
			default:
				// values() is a view backed by the map, so later changes to the map show through
				// the returned collection.
				return ((Map) t).values();
		}
	}

	@Override
	public final Function compose(Function before) {
		switch (a) {
			case 0:
				return Function.super.compose(before);
			default:
				return Function.super.compose(before);
		}
	}
}
