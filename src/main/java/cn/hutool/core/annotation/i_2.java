/*
 * Binds a stored object into one of two lookups, with the index choosing between a ForestMap root
 * query by key and an ActualTypeMapperPool call with two Types.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.lang.reflect.ActualTypeMapperPool;
import cn.hutool.core.map.ForestMap;

import java.util.function.Function;

import java.lang.reflect.Type;

public final class i_2 implements Function {
	/**
	 * Must be a ForestMap for index 0 and a Type otherwise.
	 */
	public final Object b;
	public final int a;

	public i_2(Object target, int kind) {
		this.a = kind;
		this.b = target;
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
				return ((ForestMap) b).getRootNode((String) t);
			default:
				// Every non-zero index uses this case; the stored Type goes first and the argument
				// Type second.
				return ActualTypeMapperPool.a((Type) b, (Type) t);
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
