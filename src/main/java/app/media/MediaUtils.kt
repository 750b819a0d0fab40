/*
 * Standalone helpers for parse trees, XML loading, MediaFormat setup, text matching and bitmap
 * checks for the RenderScript Toolkit. The tree helpers build on each other: getNodeText produces
 * each node's label, and toString(ruleNames) recurses with it to print a whole tree. The bitmap
 * helpers work together, with checkBitmapSupported relying on getVectorSize for the bytes per
 * pixel. No state is shared between calls.
 */
package app.media

import android.graphics.Bitmap
import android.media.MediaFormat
import app.battery.TextFormatter
import book.BookResource
import com.google.android.renderscript.Range2d
import java.nio.ByteBuffer
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.ParserConfigurationException
import kotlin.math.sqrt
import org.w3c.dom.Document
import org.xml.sax.InputSource
import parser.Lexeme
import parser.ParsedRule
import parser.RuleEntry
import text.TreeTextUtils
import tree.Node
import tree.TextNode
import tree.TokenNode
import tree.TreeNode
import xml.XmlSupport

// Recursively collects the token nodes (isToken) or rule nodes whose type/index is targetId
fun collectMatchingNodes(
    node: TreeNode,
    targetId: Int,
    isToken: Boolean,
    result: ArrayList<TreeNode>
) {
    if (isToken && node is TokenNode) {
        if (node.token.type == targetId) {
            result.add(node)
        }
    } else if (!isToken && node is ParsedRule) {
        if (node.ruleIndex == targetId) {
            result.add(node)
        }
    }

    // The walk goes on into the children even after a match, so matches nested inside other
    // matches are collected as well, in pre-order.
    for (i in 0 until node.childCount) {
        collectMatchingNodes(node.getChild(i), targetId, isToken, result)
    }
}

/**
 * The placeholders are replaced one after another, so text brought in by an earlier value is open
 * to later replacements; for example, a name containing {author} ends up holding the author. A
 * null kind, wordCount or intro becomes an empty string.
 */
fun renderTemplate(name: String, author: String, intro: String?, kind: String?, wordCount: String?, template: String, textMimeType: String): BookResource {
    val applied = template.replace("{name}", name)
        .replace("{author}", author)
        .replace("{kind}", kind ?: "")
        .replace("{wordCount}", wordCount ?: "")
        .replace("{intro}", TextFormatter.format(intro ?: ""))

    return BookResource(applied.toByteArray(), textMimeType)
}

/**
 * Euclidean distance, computed in double. For example, from (0,0) to (3,4) the squares sum to 25,
 * giving 5.0.
 */
fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    val distanceX = (x1 - x2).toDouble()
    val distanceY = (y1 - y2).toDouble()
    return sqrt(distanceY * distanceY + distanceX * distanceX).toFloat()
}

/**
 * Returns null when the receiver is null or has no reader. Otherwise the reader is parsed with the
 * factory's builder, and entity lookups go to LocalEntityResolver.
 */
fun BookResource?.parseDocument(): Document? {
    val documentBuilderFactory = XmlSupport.documentBuilderFactory
    var documentBuilder: DocumentBuilder? = null
    try {
        documentBuilder = documentBuilderFactory.newDocumentBuilder()
        documentBuilder.setEntityResolver(XmlSupport.LocalEntityResolver())
    } catch (e: ParserConfigurationException) {
    }
    val reader = this?.reader
    val inputSource = if (reader == null) null else InputSource(reader)
    return if (inputSource != null) {
        documentBuilder!!.parse(inputSource)
    } else {
        null
    }
}

fun Node.getChildren(): ArrayList<Node> {
    val list = arrayListOf<Node>()
    for (i in 0 until this.childCount) {
        list.add(this.getChild(i))
    }
    return list
}

/**
 * Pre-order listing: the node first, then each child's whole subtree in turn. For example, a root
 * with children A (which has child C) and B gives [root, A, C, B].
 */
fun TreeNode.flattenTree(): ArrayList<TreeNode> {
    val list = arrayListOf<TreeNode>()
    list.add(this)
    for (i in 0 until this.childCount) {
        list.addAll(this@flattenTree.getChild(i).flattenTree())
    }
    return list
}

/**
 * With ruleNames, a RuleEntry is labelled by its rule name, plus ":alt" when altNumber is not 0
 * (for example expr:2). A TokenNode with a null token, and every node when ruleNames is null,
 * falls through to the payload's text.
 */
fun Node.getNodeText(ruleNames: List<String>?): String? {
    if (ruleNames != null) {
        if (this is RuleEntry) {
            val ruleName = ruleNames[this.ruleContext.ruleIndex]
            val altNumber = this.altNumber
            return if (altNumber != 0) "$ruleName:$altNumber" else ruleName
        } else if (this is TextNode) {
            return this.toString()
        } else if (this is TokenNode) {
            val token = this.token
            if (token != null) {
                return token.text
            }
        }
    }
    val payload = this.payload
    return if (payload is Lexeme) {
        payload.text
    } else {
        this.payload.toString()
    }
}

/**
 * -1 marks an unset value, so the key is left out of the format rather than written.
 */
fun MediaFormat.setIntegerIfValid(format: String, value: Int) {
    if (value != -1) {
        this.setInteger(format, value)
    }
}

/**
 * Strings go straight to the standard regionMatches. For other sequences, out-of-range offsets or
 * lengths give false instead of throwing. When case is ignored, characters match if their
 * uppercase forms or the lowercase forms of those uppercase forms are equal.
 */
fun CharSequence.regionMatches(thisOffset: Int, other: String, length: Int, ignoreCase: Boolean): Boolean {
    if (this is String) {
        return this.regionMatches(thisOffset, other, 0, length, ignoreCase)
    }
    if (thisOffset < 0 || length < 0 || this.length - thisOffset < length || other.length < length) {
        return false
    }
    for (index in 0 until length) {
        val thisChar = this[thisOffset + index]
        val otherChar = other[index]
        if (thisChar != otherChar) {
            if (!ignoreCase) {
                return false
            }
            val thisUpper = thisChar.uppercaseChar()
            val otherUpper = otherChar.uppercaseChar()
            if (thisUpper != otherUpper && thisUpper.lowercaseChar() != otherUpper.lowercaseChar()) {
                return false
            }
        }
    }
    return true
}

/**
 * Writes the buffers under keys csd-0, csd-1 and so on, in list order. ByteBuffer.wrap shares each
 * array rather than copying it.
 */
fun MediaFormat.setCodecSpecificData(data: List<ByteArray>) {
    for (i in data.indices) {
        this.setByteBuffer("csd-$i", ByteBuffer.wrap(data[i]))
    }
}

/**
 * Sums with plain Int addition, so a large total wraps around without any error; an empty array
 * gives 0.
 */
fun IntArray.sum(): Int {
    var sum = 0
    for (value in this) {
        sum += value
    }
    return sum
}

/**
 * A leaf prints as its escaped label. Any other node prints in LISP style as (label child child
 * ...), so a rule expr with tokens a and b gives (expr a b).
 */
fun Node.toString(ruleNames: List<String>?): String {
    val text = TreeTextUtils.escape(this.getNodeText(ruleNames))
    if (this.childCount == 0) {
        return text
    }
    val builder = StringBuilder("(")
    builder.append(TreeTextUtils.escape(this.getNodeText(ruleNames)))
    builder.append(' ')
    for (i in 0 until this.childCount) {
        if (i > 0) {
            builder.append(' ')
        }
        builder.append(this.getChild(i).toString(ruleNames))
    }
    builder.append(")")
    return builder.toString()
}

fun checkBitmapSupported(function: String, inputBitmap: Bitmap) {
    require(inputBitmap.config == Bitmap.Config.ARGB_8888 || inputBitmap.config == Bitmap.Config.ALPHA_8) {
        "RenderScript Toolkit. $function supports only ARGB_8888 and ALPHA_8 bitmaps. ${inputBitmap.config} provided."
    }
    // Rows must have no padding: an ARGB_8888 bitmap that is 100 pixels wide must have rowBytes
    // equal to 400.
    require(getVectorSize(inputBitmap) * inputBitmap.width == inputBitmap.rowBytes) {
        "RenderScript Toolkit $function. Only bitmaps with rowSize equal to the width * vectorSize are currently supported. " +
                "Provided were rowBytes=${inputBitmap.rowBytes}, width={${inputBitmap.width}, and vectorSize=${getVectorSize(inputBitmap)}."
    }
}

/**
 * A null restriction means the whole image and skips every check. Otherwise startX must lie below
 * sizeX and endX must not exceed it, with startX below endX; for sizeX 100, the range 10..100
 * passes and 10..101 fails. The same rules apply to Y.
 */
fun checkRestriction(tag: String, sizeX: Int, sizeY: Int, restriction: Range2d?) {
    if (restriction != null) {
        require(sizeX > restriction.startX && sizeX >= restriction.endX) {
            "RenderScript Toolkit $tag. sizeX should be greater than restriction.startX and greater or equal to restriction.endX. $sizeX, ${restriction.startX}, and ${restriction.endX} were provided respectively."
        }
        require(sizeY > restriction.startY && sizeY >= restriction.endY) {
            "RenderScript Toolkit $tag. sizeY should be greater than restriction.startY and greater or equal to restriction.endY. $sizeY, ${restriction.startY}, and ${restriction.endY} were provided respectively."
        }
        require(restriction.startX < restriction.endX) {
            "RenderScript Toolkit $tag. Restriction startX should be less than endX. ${restriction.startX} and ${restriction.endX} were provided respectively."
        }
        require(restriction.startY < restriction.endY) {
            "RenderScript Toolkit $tag. Restriction startY should be less than endY. ${restriction.startY} and ${restriction.endY} were provided respectively."
        }
    }
}

/**
 * Bytes per pixel for the two supported configs; any other config throws.
 */
fun getVectorSize(bitmap: Bitmap): Int = when (bitmap.config) {
    Bitmap.Config.ARGB_8888 -> 4
    Bitmap.Config.ALPHA_8 -> 1
    else -> throw IllegalArgumentException("RenderScript Toolkit. Only ARGB_8888 and ALPHA_8 Bitmap are supported.")
}

/**
 * Rounds halves away from zero: 2.5 becomes 3.0 and gives 3, while -2.5 becomes -3.0 and gives -3,
 * where Math.round would give -2. The final toInt truncates toward zero.
 */
fun Float.roundToInt(): Int = (this + if (this < 0f) -0.5f else 0.5f).toInt()
