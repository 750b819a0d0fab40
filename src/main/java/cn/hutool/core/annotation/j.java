/*
 * Makes five one-argument conversions available as a Function, with an index set at construction
 * selecting which one apply runs. The choices are: a tree entry's value read as an
 * AnnotationAttribute, a Hierarchical's horizontal distance, a scanner call on a Predicate, the
 * string form of any object, or an enum converter call on a Method.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.annotation.scanner.AbstractTypeAnnotationScanner;
import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.map.TreeEntry;
import cn.hutool.core.util.ObjectUtil;

import java.util.function.Function;
import java.util.function.Predicate;

import java.lang.reflect.Method;

public final class j implements Function {
	public final int a;

	public j(int kind) {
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
				// The cast to AnnotationAttribute throws ClassCastException if the entry holds
				// another type.
				return (AnnotationAttribute) ((TreeEntry) t).getValue();
			case 1:
				return ((Hierarchical) t).getHorizontalDistance();
			case 2:
				return AbstractTypeAnnotationScanner.b((Predicate) t);
			case 3:
				// Index 3 accepts any object, null included, and leaves null handling to
				// ObjectUtil.toString.
				return ObjectUtil.toString(t);
			default:
				// Any index above 3 or below 0 runs this case.
				return EnumConverter.a((Method) t);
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
