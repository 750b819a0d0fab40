/*
 * Serializable Func0 that returns BeanUtil.i for the stored class, with an unchecked variant that
 * passes itself to UncheckedCall.call.
 */
package app.misc;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.func.Func0;

import app.func.UncheckedCall;

import java.io.Serializable;

public final class ClassCall implements Func0, Serializable {
	public final Class<?> clazz;
	
	public ClassCall(Class<?> clazz) {
		this.clazz = clazz;
	}

	@Override
	public Object call() {
		return BeanUtil.i(clazz);
	}

	@Override
	public Object callWithRuntimeException() {
		return UncheckedCall.call(this);
	}

}
