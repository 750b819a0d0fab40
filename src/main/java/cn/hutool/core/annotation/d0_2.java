/*
 * Turns one of two three-argument checks into a Predicate by fixing two of the arguments at
 * construction and taking the third from test.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.util.EnumUtil;

import java.util.function.Function;
import java.util.function.Predicate;

public final class d0_2 implements Predicate {
	public final int a;
	/**
	 * Fields b and c hold the fixed arguments, and their expected types depend on the index: a
	 * String and a Class for 0, a Function and any value otherwise.
	 */
	public final Object b;
	public final Object c;

	public d0_2(int kind, Object first, Object second) {
		this.a = kind;
		this.b = first;
		this.c = second;
	}

	@Override
	public final Predicate and(Predicate other) {
		switch (a) {
			case 0:
				return Predicate.super.and(other);
			default:
				return Predicate.super.and(other);
		}
	}

	@Override
	public final Predicate negate() {
		switch (a) {
			case 0:
				return Predicate.super.negate();
			default:
				return Predicate.super.negate();
		}
	}

	@Override
	public final Predicate or(Predicate other) {
		switch (a) {
			case 0:
				return Predicate.super.or(other);
			default:
				return Predicate.super.or(other);
		}
	}

	@Override
	public final boolean test(Object t) {
		switch (a) {
			case 0:
				// The tested value is a SynthesizedAnnotation for index 0 and an Enum otherwise; a
				// mismatch throws ClassCastException.
				return CacheableSynthesizedAnnotationAttributeProcessor.a((String) b, (Class) c, (SynthesizedAnnotation) t);
			default:
				return EnumUtil.a((Function) b, c, (Enum) t);
		}
	}
}
