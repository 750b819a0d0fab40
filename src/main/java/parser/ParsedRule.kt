package parser

import tree.TreeNode

/** A rule invocation as the parser built it. */
class ParsedRule(ruleIndex: Int, altNumber: Int = 0, children: List<TreeNode> = emptyList()) :
    RuleEntry(ruleIndex, altNumber, children)
