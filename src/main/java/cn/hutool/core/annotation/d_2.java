/*
 * Binds two fixed arguments and a choice among three calls into a Consumer, so each accepted value
 * is passed on together with the bound pair.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.TransSpliterator;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class d_2 implements Consumer {
	/**
	 * 0 and 1 select the first two calls; every other value selects the TransSpliterator call.
	 */
	public final int a;
	public final Object b;
	public final Object c;

	public d_2(int kind, Object first, Object second) {
		this.a = kind;
		this.b = first;
		this.c = second;
	}

	@Override
	public final void accept(Object t) {
		switch (a) {
			case 0:
				// Index 0 needs b to be an AbstractAnnotationSynthesizer and c a
				// SynthesizedAnnotationPostProcessor; the accepted value must be a
				// SynthesizedAnnotation.
				AbstractAnnotationSynthesizer.b((AbstractAnnotationSynthesizer) b, (SynthesizedAnnotationPostProcessor) c, (SynthesizedAnnotation) t);
				return;
			case 1:
				// Index 1 forwards the stored BiConsumer and stored value, with the accepted item
				// passed without a cast.
				CollUtil.d((BiConsumer) b, c, t);
				return;
			default:
				TransSpliterator.b((TransSpliterator) b, (Consumer) c, t);
		}
	}

	@Override
	public final Consumer andThen(Consumer after) {
		switch (a) {
			case 0:
				return Consumer.super.andThen(after);
			case 1:
				return Consumer.super.andThen(after);
			default:
				return Consumer.super.andThen(after);
		}
	}
}
