/*
 * An empty abstract base that QualifiedName and TextToken extend; it adds no state or behaviour.
 */
package tokens;

public abstract class Token {
}
