/*
 * Puts five unrelated conversions behind one Function type, and the index given at construction
 * picks one. Among them are reading an attribute's value, reading a map's values and getting a
 * Cipher from a CipherWrapper.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.date.format.GlobalCustomFormat;
import cn.hutool.core.map.MapUtil;
import cn.hutool.crypto.CipherWrapper;

import java.util.function.Function;

import java.util.Map;

public final class k0_2 implements Function {
	/**
	 * 0 to 3 pick named cases; every other value picks the CipherWrapper case.
	 */
	public final int a;

	public k0_2(int kind) {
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
				return ((AnnotationAttribute) t).getValue();
			case 1:
				// Index 1 accepts any CharSequence, such as a String or a StringBuilder.
				return GlobalCustomFormat.a((CharSequence) t);
			case 2:
				// Index 2 returns the map's values view, which stays backed by the map and is not
				// a copy.
				return ((Map) t).values();
			case 3:
				return MapUtil.e(t);
			default:
				return ((CipherWrapper) t).getCipher();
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
