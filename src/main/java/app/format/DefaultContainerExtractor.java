package app.format;

import app.extractor.ContainerExtractor;

// The extractor used when nothing more specific is known about a container.
public final class DefaultContainerExtractor implements ContainerExtractor {
}
