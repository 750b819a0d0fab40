package xml

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.xml.sax.EntityResolver
import org.xml.sax.InputSource

object XmlSupport {
    /** Namespace aware and not validating. */
    @JvmField
    val documentBuilderFactory: DocumentBuilderFactory = DocumentBuilderFactory.newInstance().apply {
        isNamespaceAware = true
        isValidating = false
    }

    /** Resolves every external entity (DTDs) to nothing, so parsing never fetches anything. */
    class LocalEntityResolver : EntityResolver {
        override fun resolveEntity(publicId: String?, systemId: String?) = InputSource(StringReader(""))
    }
}
