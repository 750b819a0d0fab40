/*
 * Chooses by index among reading an Alias value, reading an attribute value and creating a
 * NoSuchElementException from a message.
 */
package cn.hutool.core.annotation;

import java.util.function.Function;

import java.util.NoSuchElementException;

public final class h_2 implements Function {
	public final int a;

	public h_2(int kind) {
		this.a = kind;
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
				return ((Alias) t).value();
			case 1:
				return ((AnnotationAttribute) t).getValue();
			default:
				// Any index other than 0 and 1 returns a new exception object and does not throw
				// it, so the caller decides whether and when to throw.
				return new NoSuchElementException((String) t);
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
