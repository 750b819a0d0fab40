/*
 * Binary operator that merges two values by code. Code 0 passes them to CollStreamUtil.d. Any
 * other code casts both to reflection Methods and passes them to EnumConverter.g.
 */
package cn.hutool.core.collection;

import cn.hutool.core.convert.impl.EnumConverter;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

import java.lang.reflect.Method;

public final class g_2<T> implements BinaryOperator<T> {

    /** 实现编号，按此分派 */
    public final int a;

    public g_2(final int a) {
        this.a = a;
    }

    /**
     * andThen keeps the BinaryOperator default for each code.
     */
    @Override
    public final <V> BiFunction<T, T, V> andThen(Function<? super T, ? extends V> after) {
        switch (this.a) {
            case 0:
                return BinaryOperator.super.andThen(after);
            default:
                return BinaryOperator.super.andThen(after);
        }
    }

    @Override
    public final T apply(final T first, final T second) {
        switch (this.a) {
            case 0:
                return (T) CollStreamUtil.d(first, second);
            default:
                // Both operands must be Method instances, or the cast throws ClassCastException.
                return (T) EnumConverter.g((Method) first, (Method) second);
        }
    }
}
