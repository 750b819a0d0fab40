/*
 * Function that returns BeanUtil.c for its input and the fixed propertyName.
 */
package app.misc;

import cn.hutool.core.bean.BeanUtil;

import java.util.function.Function;

public final class PropertyFunction implements Function {
	public final String propertyName;
	
	public PropertyFunction(String propertyName) {
		this.propertyName = propertyName;
	}

	@Override
	public Object apply(Object ob) {
		return BeanUtil.c(ob, propertyName);
	}

}
