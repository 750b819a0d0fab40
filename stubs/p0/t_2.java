package p0;

import org.commonmark.internal.InlineParserContextImpl;
import org.commonmark.node.LinkReferenceDefinition;
import org.commonmark.parser.delimiter.DelimiterProcessor;

import java.util.List;
import java.util.Map;

/**
 * Stands in for commonmark's InlineParserContextImpl as shrunk to p0.t_2: the served context of
 * custom delimiter processors and link reference definitions.
 */
public final class t_2 extends InlineParserContextImpl {
    public t_2(List<DelimiterProcessor> delimiterProcessors, Map<String, LinkReferenceDefinition> definitions) {
        super(delimiterProcessors, definitions);
    }
}
