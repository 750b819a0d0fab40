/*
 * Pairs a stored Serializable with a tested object to form a Predicate, with the index deciding
 * which of two static checks receives them.
 */
package cn.hutool.core.annotation;

import java.util.function.Predicate;

import java.io.Serializable;

public final class f_2 implements Predicate {
	/**
	 * Declared Serializable but cast to RelationType[] for index 0 and to Class otherwise; arrays
	 * and Class objects both have that type.
	 */
	public final Serializable b;
	public final int a;

	public f_2(Serializable target, int kind) {
		this.a = kind;
		this.b = target;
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
				return AbstractLinkAnnotationPostProcessor.c((RelationType[]) b, (Link) t);
			default:
				// Every non-zero index uses this branch, which expects an AnnotationAttribute
				// argument.
				return GenericSynthesizedAnnotation.c((Class) b, (AnnotationAttribute) t);
		}
	}
}
