// Stands in for hutool-core 5.8's cn.hutool.core.io.resource.Resource: a named resource read as bytes.
package cn.hutool.core.io.resource;

public interface Resource {
    byte[] readBytes();
}
