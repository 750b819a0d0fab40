/*
 * Declares one method that returns an s_2; each implementer decides how to produce it.
 */
package config;

import jc.s_2;

public interface Provider {
    s_2 provide();
}
