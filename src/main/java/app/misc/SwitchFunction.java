/*
 * Function whose kind picks how target and the input are combined. Kind 0 treats target as a
 * Func0, 1 as a field name, 2 as a ResourceClassLoader, 3 as a RowKeyTable, 4 as a map Supplier,
 * and any other kind as an Editor. compose and andThen ignore kind and use the default Function
 * behavior.
 */
package app.misc;

import cn.hutool.core.bean.BeanDescCache;
import cn.hutool.core.comparator.PropertyComparator;
import cn.hutool.core.lang.Editor;
import cn.hutool.core.lang.ResourceClassLoader;
import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.map.multi.RowKeyTable;
import cn.hutool.core.stream.CollectorUtil;
import cn.hutool.core.util.ArrayUtil;

import java.util.function.Function;
import java.util.function.Supplier;

/** 分支函数 */
public final class SwitchFunction implements Function {
	public final Object target;
	public final int kind;
	
	public SwitchFunction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public Object apply(Object ob) {
		switch(kind) {
			
			case 0:
				// The input must be a Class here; a wrong type for any kind fails with
				// ClassCastException.
				return BeanDescCache.a((Func0) target, (Class) ob);
				
			case 1:{
				String fieldName = (String) target;
				return PropertyComparator.a(ob, fieldName);
			}
			
			case 2:{
				String resource = (String) ob;
				ResourceClassLoader classLoader = (ResourceClassLoader) target;
				return ResourceClassLoader.a(classLoader, resource);
			}
			
			case 3:{
				RowKeyTable<Object, Object, Object> table = (RowKeyTable<Object, Object, Object>) target;
				return RowKeyTable.c(table, ob);
			}
			
			case 4:{
				Supplier<Object> mapSupplier = (Supplier<Object>) target;
				return CollectorUtil.e(ob, mapSupplier);
			}
			
			// Every kind outside 0 to 4, negatives included, lands here.
			default:{
				return ArrayUtil.b((Editor) target, ob);
			}
			
		}
		
	}

	
	/**
	 * Every branch behaves the same: before runs first, then apply.
	 */
	@Override
	public Function compose(Function before) {
			switch(kind) {
			
			case 0:
				return Function.super.compose(before);
				
			case 1:{
				return Function.super.compose(before);
			}
			
			case 2:{
				return Function.super.compose(before);
			}
			
			case 3:{
				return Function.super.compose(before);
			}
			
			case 4:{
				return Function.super.compose(before);
			}
			
			default:{
				return Function.super.compose(before);
			}
			
		}
		
	}

	
	/**
	 * Every branch behaves the same: apply runs first, then after.
	 */
	@Override
	public Function andThen(Function after) {
			switch(kind) {
			
			case 0:
				return Function.super.andThen(after);
				
			case 1:{
				return Function.super.andThen(after);
			}
			
			case 2:{
				return Function.super.andThen(after);
			}
			
			case 3:{
				return Function.super.andThen(after);
			}
			
			case 4:{
				return Function.super.andThen(after);
			}
			
			default:{
				return Function.super.andThen(after);
			}
			
		}
		
	}

	
}
