package config;

/**
 * Stands in for commonmark's InlineParserFactory as shrunk to config.a, with no members left.
 */
public interface a {
}
