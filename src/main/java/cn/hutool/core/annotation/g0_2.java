/*
 * Wraps four calls that depend on a stored object as Function instances. The index chooses between
 * a cast to a stored annotation class, a stored Editor, a LinkedForestMap entry mapping and a
 * Jakarta JSON value conversion. The JSON case goes through a private helper, and andThen and
 * compose always use the defaults.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.lang.Editor;
import cn.hutool.core.map.LinkedForestMap;

import com.jayway.jsonpath.spi.json.JakartaJsonProvider;

import java.util.function.Function;

import jakarta.json.JsonValue;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class g0_2 implements Function {
	public final Object b;
	public final int a;

	public g0_2(Object target, int kind) {
		this.a = kind;
		this.b = target;
	}

	/**
	 * Used only by apply's default case; b must then be a JakartaJsonProvider and the argument a
	 * JsonValue.
	 */
	private Object a(Object t) {
		return JakartaJsonProvider.a((JakartaJsonProvider) b, (JsonValue) t);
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
			default:
				return Function.super.andThen(after);
		}
	}

	@Override
	public final Object apply(Object t) {
		switch (a) {
			case 0:
				// Class.cast throws ClassCastException if the annotation is not an instance of the
				// stored class, and returns null for a null argument.
				return (Annotation) ((Class) b).cast((Annotation) t);
			case 1:
				// The Editor decides the result; the argument is passed on without a cast.
				return ((Editor) b).edit(t);
			case 2:
				return LinkedForestMap.e((LinkedForestMap) b, (Map.Entry) t);
			default:
				return a(t);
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
			default:
				return Function.super.compose(before);
		}
	}
}
