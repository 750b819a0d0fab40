// Stands in for hutool-core 5.8's cn.hutool.core.convert.TypeConverter: converts a value to a type.
package cn.hutool.core.convert;

import java.lang.reflect.Type;

public interface TypeConverter {
    Object convert(Type targetType, Object value);
}
