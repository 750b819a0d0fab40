/*
 * Checks how Config is built from a Config.Builder. The expected tokens are the builder's own
 * tokens first, followed by one h_2.q lookup for each element of h_2.p. The builder's listeners
 * and options reach Config as the very same objects. Adding a delimiter processor that closes with
 * '*' makes construction throw an IllegalArgumentException naming that character.
 */
package config

import gc.h_2
import org.commonmark.node.Text
import org.commonmark.parser.delimiter.DelimiterProcessor
import org.commonmark.parser.delimiter.DelimiterRun
import org.junit.Assert.*
import org.junit.Test

class ConfigTest {
    /**
     * Builds a no-op processor with minimum length 1 that uses one delimiter per run, so only its
     * opening and closing characters affect what Config does with it.
     */
    private fun delimiter(open: Char, close: Char) = object : DelimiterProcessor {
        override fun getOpeningCharacter() = open
        override fun getClosingCharacter() = close
        override fun getMinLength() = 1
        override fun getDelimiterUse(opener: DelimiterRun, closer: DelimiterRun) = 1
        override fun process(opener: Text, closer: Text, delimiterUse: Int) {}
    }

    @Test
    fun builtFromBuilder() {
        val builder = Config.Builder()
        builder.tokens.add("custom")
        builder.options.add(delimiter('<', '>'))
        val config = Config(builder)
        assertEquals(listOf<Any?>("custom") + h_2.p.map { h_2.q[it as Class<*>] }, config.tokens)
        assertSame(builder.listeners, config.listeners)
        assertSame(builder.options, config.settings)
    }

    @Test
    fun conflictingDelimiterIsRejected() {
        val builder = Config.Builder()
        builder.options.add(delimiter('<', '*'))
        val error = assertThrows(IllegalArgumentException::class.java) { Config(builder) }
        assertEquals("Delimiter processor conflict with delimiter char '*'", error.message)
    }
}
