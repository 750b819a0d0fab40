package dc;

/** Stands in for commonmark's Extension as shrunk to dc.a: a marker for parser extensions. */
public interface a {
}
