/*
 * Lets code pass either an annotation-array check or a TreeEntryNode check where a Predicate is
 * expected, with a single int deciding between them.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.map.LinkedForestMap;
import cn.hutool.core.util.ArrayUtil;

import java.util.function.Predicate;

import java.lang.annotation.Annotation;

/**
 * Predicate whose test branch is picked by the index. The and, negate and or methods ignore it
 * and use the defaults.
 */
public final class b0 implements Predicate {
	/**
	 * 0 selects the annotation-array check; every other value selects the node check.
	 */
	public final int a;

	public b0(int kind) {
		this.a = kind;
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
				// Index 0 is true only for a non-empty Annotation array; an argument of another
				// type fails with ClassCastException.
				return ArrayUtil.isNotEmpty((Annotation[]) t);
			default:
				// Any index other than 0 reaches this branch and casts its argument to
				// TreeEntryNode.
				return LinkedForestMap.TreeEntryNode.b((LinkedForestMap.TreeEntryNode) t);
		}
	}
}
