/*
 * Adapts Hashids.b to an IntConsumer by passing each int together with the alphabet, the seps set
 * and the guards set captured at construction.
 */
package hashids;

import cn.hutool.core.codec.Hashids;

import java.util.function.IntConsumer;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CharArrayIntConsumer implements IntConsumer {
    public final char[] alphabet;
    public final Set guards;
    public final Set seps;

    public CharArrayIntConsumer(char[] alphabet, Set seps, LinkedHashSet guards) {
        this.alphabet = alphabet;
        this.seps = seps;
        this.guards = guards;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        // Arguments go to Hashids.b in the same order the constructor takes them: alphabet, seps,
        // guards, then the int.
        Hashids.b(this.alphabet, this.seps, this.guards, i);
    }
}
