package parser

import tree.TreeNode

/**
 * A node for one rule invocation: the rule's index, the alternative taken (0 when unknown) and
 * the child nodes.
 */
open class RuleEntry(val ruleIndex: Int, val altNumber: Int = 0, private val children: List<TreeNode> = emptyList()) : TreeNode {
    val ruleContext: RuleEntry get() = this
    override val childCount get() = children.size
    override val payload: Any get() = this
    override fun getChild(i: Int) = children[i]
}
