/*
 * Adapts six one-argument operations to java.util.function.Function, with the index given at
 * construction deciding which one runs. Only apply branches on that index. andThen and compose
 * take the same default path in every case, so the index has no effect there. Callers must pass an
 * argument of the type the chosen case casts to, or apply throws ClassCastException.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.annotation.scanner.ElementAnnotationScanner;
import cn.hutool.core.date.format.GlobalCustomFormat;
import cn.hutool.core.map.LinkedForestMap;
import cn.hutool.core.map.TreeEntry;
import cn.hutool.core.stream.CollectorUtil;

import java.util.function.Function;
import java.util.function.Predicate;

import java.util.Date;

// Selects one of several lambda bodies by its index.
public final class a implements Function {
	/**
	 * Values 0 to 4 select a specific case; any other value, negative ones included, falls to the
	 * default case.
	 */
	public final int a;

	public a(int kind) {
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
			case 4:
				return Function.super.andThen(after);
			default:
				return Function.super.andThen(after);
		}
	}

	@Override
	public final Object apply(Object t) {
		switch (a) {
			case 0:
				// Index 0 expects a SynthesizedAnnotationPostProcessor, index 2 a Date and index 3
				// a TreeEntry.
				return ((SynthesizedAnnotationPostProcessor) t).order();
			case 1:
				return ElementAnnotationScanner.b((Predicate) t);
			case 2:
				return GlobalCustomFormat.c((Date) t);
			case 3:
				return ((TreeEntry) t).getChildren();
			case 4:
				return LinkedForestMap.TreeEntryNode.h((Predicate) t);
			default:
				// Every index outside 0 to 4 lands here, so an unexpected index runs this
				// operation without an error.
				return CollectorUtil.i(t);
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
			case 4:
				return Function.super.compose(before);
			default:
				return Function.super.compose(before);
		}
	}
}
