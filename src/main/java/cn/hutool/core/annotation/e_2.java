/*
 * Wraps three two-argument calls as one-argument Functions by binding the first argument in b and
 * taking the second from apply. The index passed at construction chooses the call, while andThen
 * and compose use the defaults.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.stream.CollectorUtil;

import java.util.function.Function;
import java.util.function.Supplier;

import java.lang.reflect.Method;
import java.util.Map;

public final class e_2 implements Function {
	public final int a;
	public final Object b;

	/**
	 * The constructor takes the target first and the index second, but assigns the index first;
	 * both stay fixed for the life of the object.
	 */
	public e_2(Object target, int kind) {
		this.a = kind;
		this.b = target;
	}

	@Override
	public final Function andThen(Function after) {
		switch (a) {
			case 0:
				return Function.super.andThen(after);
			case 1:
				return Function.super.andThen(after);
			default:
				return Function.super.andThen(after);
		}
	}

	@Override
	public final Object apply(Object t) {
		switch (a) {
			case 0:
				return AbstractLinkAnnotationPostProcessor.a((AnnotationAttribute) b, (AnnotationAttribute) t);
			case 1:
				return GenericSynthesizedAnnotation.b((GenericSynthesizedAnnotation) b, (Method) t);
			default:
				// Every index other than 0 and 1 reaches this case, which needs b to be a Supplier
				// and the argument a Map.
				return CollectorUtil.k((Supplier) b, (Map) t);
		}
	}

	@Override
	public final Function compose(Function before) {
		switch (a) {
			case 0:
				return Function.super.compose(before);
			case 1:
				return Function.super.compose(before);
			default:
				return Function.super.compose(before);
		}
	}
}
