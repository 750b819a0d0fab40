/*
 * Fixes three arguments and forwards each accepted pair to one of two static calls chosen by
 * index, so either call can be used wherever a BiConsumer is expected.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.stream.CollectorUtil;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import java.util.Map;

public final class g_2 implements BiConsumer {
	public final int a;
	public final Object b;
	public final Object c;
	public final Object d;

	/**
	 * The constructor takes the first bound object before the index, so argument positions differ
	 * from the order of the field letters.
	 */
	public g_2(Object first, int kind, Object second, Object third) {
		this.a = kind;
		this.b = first;
		this.c = second;
		this.d = third;
	}

	@Override
	public final void accept(Object t, Object u) {
		switch (a) {
			case 0:
				// Index 0 expects the pair to be an attribute name String and an
				// AnnotationAttribute.
				AbstractLinkAnnotationPostProcessor.b((AbstractLinkAnnotationPostProcessor) b, (AnnotationSynthesizer) c, (SynthesizedAnnotation) d, (String) t, (AnnotationAttribute) u);
				return;
			default:
				// Any non-zero index needs a bound Function, Supplier and BiConsumer, with a Map
				// and any value as the pair.
				CollectorUtil.d((Function) b, (Supplier) c, (BiConsumer) d, (Map) t, u);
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
