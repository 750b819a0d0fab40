/*
 * Forwards key and value pairs, together with two bound objects, to one of two static handlers:
 * index 0 for AnnotationAttribute values keyed by String, any other index for TreeEntry pairs.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.map.ForestMap;
import cn.hutool.core.map.LinkedForestMap;
import cn.hutool.core.map.TreeEntry;

import java.util.function.BiConsumer;

import java.util.Map;

public final class k_2 implements BiConsumer {
	public final int a;
	public final Object b;
	public final Object c;

	public k_2(int kind, Object first, Object second) {
		this.a = kind;
		this.b = first;
		this.c = second;
	}

	@Override
	public final void accept(Object t, Object u) {
		switch (a) {
			case 0:
				// b is read as a Map and c as a ForestMap, and the call passes them in the reverse
				// of their field order.
				Map map = (Map) b;
				AliasAnnotationPostProcessor.a((ForestMap) c, map, (String) t, (AnnotationAttribute) u);
				return;
			default:
				// Here b and c are passed without a cast, so only the target method's parameter
				// types constrain them.
				LinkedForestMap.f(b, c, (TreeEntry) t, (TreeEntry) u);
		}
	}

	@Override
	public final BiConsumer andThen(BiConsumer after) {
		switch (a) {
			case 0:
				return BiConsumer.super.andThen(after);
			default:
				return BiConsumer.super.andThen(after);
		}
	}
}
