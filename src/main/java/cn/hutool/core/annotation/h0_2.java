/*
 * Captures an owner, a LinkedHashMap and an annotation so that each index and annotation pair
 * handed to accept reaches a static method on GenericSynthesizedAggregateAnnotation.
 */
package cn.hutool.core.annotation;

import java.util.function.BiConsumer;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;

public final class h0_2 implements BiConsumer {
	public final GenericSynthesizedAggregateAnnotation a;
	public final Map b;
	public final Annotation c;

	public h0_2(GenericSynthesizedAggregateAnnotation owner, LinkedHashMap map, Annotation annotation) {
		this.a = owner;
		this.b = map;
		this.c = annotation;
	}

	@Override
	public final void accept(Object index, Object annotationAttribute) {
		// The first argument must be an Integer and the second an Annotation, or the casts throw
		// ClassCastException.
		GenericSynthesizedAggregateAnnotation.e(a, b, c, (Integer) index, (Annotation) annotationAttribute);
	}
}
