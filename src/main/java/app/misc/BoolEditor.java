/*
 * Editor that casts its input to String and returns BeanUtil.h applied to it and the fixed flag.
 */
package app.misc;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.Editor;

public final class BoolEditor implements Editor {
	public final boolean flag;
	
	public BoolEditor(boolean flag) {
		this.flag = flag;
	}

	@Override
	public Object edit(Object ob) {
		return BeanUtil.h(((String) ob), flag);
	}

}
