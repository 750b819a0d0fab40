// Stands in for hutool-core 5.8's cn.hutool.core.lang.ResourceClassLoader: a class loader defining classes from named
// byte resources; a is R8's accessor for its private defineByName.
package cn.hutool.core.lang;

import cn.hutool.core.io.resource.Resource;

import java.security.SecureClassLoader;
import java.util.HashMap;
import java.util.Map;

public class ResourceClassLoader<T extends Resource> extends SecureClassLoader {
    private final Map<String, T> resourceMap;

    public ResourceClassLoader(ClassLoader parentClassLoader, Map<String, T> resourceMap) {
        super(parentClassLoader != null ? parentClassLoader : ResourceClassLoader.class.getClassLoader());
        this.resourceMap = resourceMap != null ? resourceMap : new HashMap<>();
    }

    // defineByName: the class the named resource's bytes define, or null without such a resource.
    public static Class<?> a(ResourceClassLoader<?> loader, String name) {
        final Resource resource = loader.resourceMap.get(name);
        if (null != resource) {
            final byte[] bytes = resource.readBytes();
            return loader.defineClass(name, bytes, 0, bytes.length);
        }
        return null;
    }
}
