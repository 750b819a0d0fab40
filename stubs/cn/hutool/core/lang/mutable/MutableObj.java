// Stands in for hutool-core 5.8's cn.hutool.core.lang.mutable.MutableObj: a settable holder of one value.
package cn.hutool.core.lang.mutable;

public class MutableObj<T> {
    private T value;

    public MutableObj() {
    }

    public MutableObj(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
