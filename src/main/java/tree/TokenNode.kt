/*
 * A leaf with no children: its payload is its token, and it prints as the token's text.
 */
package tree

import parser.Lexeme

/** A leaf holding one token. */
open class TokenNode(val token: Lexeme) : TreeNode {
    override val childCount get() = 0
    override val payload: Any get() = token
    override fun getChild(i: Int): TreeNode = throw IndexOutOfBoundsException("$i")
    /**
     * Null text prints as "null".
     */
    override fun toString() = token.text.toString()
}
