package cn.hutool.core.map;

import callbacks.EntryBiConsumer;


import java.util.Map;

/**
 * 双向Map，即key和value互为映射
 */
public class BiMap<K, V> extends MapWrapper<K, V> {
	private static final long serialVersionUID = 1L;

	/**
	 * 反向Map，在首次获取时创建
	 */
	private Map<V, K> inverse;

	/**
	 * 构造
	 *
	 * @param raw 原始map
	 */
	public BiMap(Map<K, V> raw) {
		super(raw);
	}

	@Override
	public void clear() {
		super.clear();
		// Drops the cached inverse so the next getInverse rebuilds it from the emptied map instead
		// of returning stale pairs.
		inverse = null;
	}

	/**
	 * 获取原map反向的map
	 *
	 * @return {@link Map}
	 */
	public Map<V, K> getInverse() {
		// Built lazily on first access. After that, put, putAll and both remove methods keep it in
		// step with the raw map.
		if (null == this.inverse) {
			inverse = MapUtil.inverse(getRaw());
		}
		return inverse;
	}

	/**
	 * 通过值找到键
	 *
	 * @param value 值
	 * @return 键
	 */
	public K getKey(V value) {
		return getInverse().get(value);
	}

	@Override
	public V put(K key, V value) {
		// Until the inverse exists there is nothing to update; getInverse will build it from the
		// raw map later.
		if (null != inverse) {
			inverse.put(value, key);
		}
		return super.put(key, value);
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> map) {
		// The raw map is updated first. Each pair is then mirrored into the inverse, but only if
		// the inverse has already been built.
		super.putAll(map);
		if (null != inverse) {
			map.forEach(new EntryBiConsumer(this, 1));
		}
	}

	/**
	 * inverse 同步删除
	 *
	 * @param key 原Map的key
	 * @return 值
	 */
	@Override
	public V remove(Object key) {
		final V v = super.remove(key);
		// A null result means either no mapping or a null value; in both cases the inverse is left
		// untouched.
		if (null != inverse && null != v) {
			inverse.remove(v);
		}
		return v;
	}

	/**
	 * inverse 同步删除
	 *
	 * @param key   原Map的key
	 * @param value 值
	 * @return 键是否被移除
	 */
	@Override
	public boolean remove(Object key, Object value) {
		if (super.remove(key, value)) {
			if (null != inverse) {
				// Removes the inverse pair only while it still maps this value back to this key.
				inverse.remove(value, key);
			}
			return true;
		}
		return false;
	}

	/**
	 * 将键值对以值为键反向放入inverse
	 *
	 * @param key   原数据的key
	 * @param value 原数据的value
	 */
	private void putInverse(Object key, Object value) {
		this.inverse.put((V) value, (K) key);
	}

	/**
	 * 供 putAll 遍历时回调
	 */
	public static void a(BiMap map, Object key, Object value) {
		map.putInverse(key, value);
	}

}
