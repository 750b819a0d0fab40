/*
 * Packages one of two side-effecting calls as a Consumer, keeping the object each call needs next
 * to the value being consumed.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.annotation.scanner.ElementAnnotationScanner;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import java.lang.annotation.Annotation;

public final class b_2 implements Consumer {
	/**
	 * Cast to AbstractAnnotationSynthesizer for index 0 and to BiConsumer otherwise, so its type
	 * must match the chosen index.
	 */
	public final Object b;
	public final int a;

	public b_2(Object target, int kind) {
		this.a = kind;
		this.b = target;
	}

	@Override
	public final void accept(Object t) {
		switch (a) {
			case 0:
				// Index 0 passes the stored synthesizer together with the incoming post-processor.
				AbstractAnnotationSynthesizer.c((AbstractAnnotationSynthesizer) b, (SynthesizedAnnotationPostProcessor) t);
				return;
			default:
				// Any non-zero index passes the stored BiConsumer and the incoming Annotation.
				ElementAnnotationScanner.a((BiConsumer) b, (Annotation) t);
		}
	}

	@Override
	public final Consumer andThen(Consumer after) {
		switch (a) {
			case 0:
				return Consumer.super.andThen(after);
			default:
				return Consumer.super.andThen(after);
		}
	}
}
