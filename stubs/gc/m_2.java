package gc;

import org.commonmark.internal.InlineParserImpl;
import org.commonmark.parser.InlineParserContext;

/**
 * Stands in for commonmark's InlineParserImpl as shrunk to gc.m_2: the served inline parser, which
 * rejects delimiter processors that conflict.
 */
public final class m_2 extends InlineParserImpl {
    public m_2(InlineParserContext context) {
        super(context);
    }
}
