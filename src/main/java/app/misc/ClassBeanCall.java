/*
 * Serializable Func0 that returns BeanUtil.a for the stored class and ignoreCase flag.
 */
package app.misc;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.func.Func0;

import app.func.UncheckedCall;

import java.io.Serializable;

public final class ClassBeanCall implements Func0, Serializable {
	public final Class<?> clazz;
	public final boolean ignoreCase;
	
	public ClassBeanCall(Class<?> clazz, boolean ignoreCase) {
		this.clazz = clazz;
		this.ignoreCase = ignoreCase;
	}

	@Override
	public Object call() {
		return BeanUtil.a(clazz, ignoreCase);
	}

	@Override
	public Object callWithRuntimeException() {
		// Routes through UncheckedCall.call, which is given this whole object.
		return UncheckedCall.call(this);
	}

}
