/*
 * Supplier whose kind picks the value. 0 gives new CopyOptions, 1 the current default time zone, 2
 * ClassUtil's class loader, and any other kind a new empty ArrayList.
 */
package app.misc;

import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.util.ClassUtil;

import java.time.ZoneId;
import java.util.function.Supplier;

import java.util.ArrayList;

public final class DefaultSupplier implements Supplier {
	public final int kind;
	
	public DefaultSupplier(int kind) {
		this.kind = kind;
	}

	@Override
	public Object get() {
		switch(kind) {
			
			case 0:
				return CopyOptions.create();
				
			case 1:{
				return ZoneId.systemDefault();
			}
			
			case 2:{
				return ClassUtil.getClassLoader();
			}
			
			default:{
				return new ArrayList<>();
			}
			
		}
		
	}

}
