/*
 * Gathers seven unrelated one-argument conversions behind Function, and the index fixed at
 * construction decides which one apply runs. andThen and compose return the interface defaults
 * whatever the index. Each case casts its argument to a different type, so the index and the
 * argument type must agree.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.codec.Hashids;
import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.lang.func.Func1;
import cn.hutool.core.lang.func.LambdaUtil;
import cn.hutool.core.map.ReferenceConcurrentMap;

import java.util.function.Function;

import java.lang.annotation.Annotation;
import java.lang.ref.Reference;
import java.lang.reflect.Method;

public final class c0 implements Function {
	/**
	 * Values 0 to 5 pick a named case; any other value picks the Reference case.
	 */
	public final int a;

	public c0(int kind) {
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
			case 5:
				return Function.super.andThen(after);
			default:
				return Function.super.andThen(after);
		}
	}

	@Override
	public final Object apply(Object t) {
		switch (a) {
			case 0:
				return AnnotationUtil.aggregatingFromAnnotationWithMeta((Annotation[]) t);
			case 1:
				return LambdaUtil.getFieldName((Func1) t);
			case 2:
				// Index 2 requires a Character argument, while index 3 accepts any object.
				return Hashids.d((Character) t);
			case 3:
				return IterUtil.e(t);
			case 4:
				// Index 4 works on any object; String.valueOf turns a null argument into the text
				// "null" and does not throw.
				return String.valueOf(t);
			case 5:
				return EnumConverter.b((Method) t);
			default:
				// Any index other than 0 to 5 ends here, so an out-of-range index casts its
				// argument to Reference and does not fail early.
				return ReferenceConcurrentMap.b((Reference) t);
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
			case 5:
				return Function.super.compose(before);
			default:
				return Function.super.compose(before);
		}
	}
}
